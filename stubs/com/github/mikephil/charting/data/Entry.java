/* Stand-in for the MPAndroidChart library (not served for the support library): one point of a data set;
   l() is its x, c() its y. */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getX */
    public float l() {
        return x;
    }

    /** getY */
    public float c() {
        return y;
    }
}
