/* Stand-in for the MPAndroidChart library (not served for the support library): a y axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
