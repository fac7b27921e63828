/* Stand-in for the MPAndroidChart library (not served for the support library): the legend switch; these
   charts draw no legend, and the callers switch it off. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
