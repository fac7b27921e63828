/* Stand-in for the MPAndroidChart library (not served for the support library): a highlighted entry under
   its full name. */
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.c.d;

public class Highlight extends d {
    public Highlight(float x, float y, int dataSetIndex) {
        super(x, y, dataSetIndex);
    }
}
