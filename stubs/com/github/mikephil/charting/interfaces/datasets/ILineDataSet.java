/* Stand-in for the MPAndroidChart library (not served for the support library): a line data set as the
   line data sees it (short name of ILineDataSet). */
package com.github.mikephil.charting.d.b;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface f {
    List<Entry> N();
}
