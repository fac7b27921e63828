package com.rennofen.mall.model.amguest;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.io.Serializable;
import java.util.List;

/**
 * Extends the chart library's LineData type so that it also implements Serializable. The parent's fields
 * are serialized only if LineData itself is serializable.
 */
public class MyLineData extends LineData implements Serializable {

    public MyLineData() {
        super();
    }

    /**
     * Passes the data sets straight to the parent constructor.
     */
    public MyLineData(ILineDataSet... dataSets) {
        super(dataSets);
    }

    public MyLineData(List<ILineDataSet> dataSets) {
        super(dataSets);
    }
}
