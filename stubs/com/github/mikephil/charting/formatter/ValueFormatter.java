/* Stand-in for the MPAndroidChart library (not served for the support library): turns an axis value into
   its label. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
