/* Stand-in for the MPAndroidChart library (not served for the support library): the data sets of a line
   chart (short name of LineData). */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.b.f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class m {
    private final List<f> dataSets;

    public m() {
        dataSets = new ArrayList<>();
    }

    public m(f... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public m(List<f> dataSets) {
        this.dataSets = dataSets;
    }

    public List<f> getDataSets() {
        return dataSets;
    }
}
