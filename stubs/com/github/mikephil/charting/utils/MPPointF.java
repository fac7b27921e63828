/* Stand-in for the MPAndroidChart library (not served for the support library): a point, a = x and b = y
   (short name of MPPointF). */
package com.github.mikephil.charting.utils;

public class g {
    public float a;
    public float b;

    public g(float x, float y) {
        this.a = x;
        this.b = y;
    }
}
