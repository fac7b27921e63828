/* Stand-in for the MPAndroidChart library (not served for the support library): a line data set as the
   line data sees it. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getValues();
}
