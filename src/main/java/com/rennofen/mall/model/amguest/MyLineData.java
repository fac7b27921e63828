package com.rennofen.mall.model.amguest;

import com.github.mikephil.charting.d.b.f;
import com.github.mikephil.charting.data.m;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the chart library's m type so that it also implements Serializable. The parent's fields
 * are serialized only if m itself is serializable.
 */
public class MyLineData extends m implements Serializable {

    public MyLineData() {
        super();
    }

    /**
     * Passes the data sets straight to the parent constructor.
     */
    public MyLineData(f... dataSets) {
        super(dataSets);
    }

    public MyLineData(List<f> dataSets) {
        super(dataSets);
    }
}
