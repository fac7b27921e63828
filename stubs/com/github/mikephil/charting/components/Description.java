/* Stand-in for the MPAndroidChart library (not served for the support library): the chart note switch;
   these charts draw no note, and the callers switch it off. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
