/* Stand-in for the MPAndroidChart library (not served for the support library): turns an axis value into
   its label (short name of ValueFormatter). */
package com.github.mikephil.charting.b;

public abstract class l {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
