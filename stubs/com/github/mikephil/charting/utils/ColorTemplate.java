/* Stand-in for the MPAndroidChart library (not served for the support library): chart colours (short name
   of ColorTemplate). */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class a {
    /** getHoloBlue */
    public static int a() {
        return Color.rgb(51, 181, 229);
    }
}
