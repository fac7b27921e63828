/*
 * Turns an x-axis value into a label by splitting the data range into lineLabelCount equal buckets
 * and returning the label of the bucket holding the value.
 */
package com.rennofen.mall.weight;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class LineChartXValueFormatter extends ValueFormatter {

    int lineLabelCount;
    float itemDataRange;
    int dayType;
    int dayRange;
    String[] labels;
    int lineDataRange;

    /**
     * 坐标表一共多少个点
     */
    public LineChartXValueFormatter(int lineLabelCount, int lineDataRange, int dayType, int dayRange, String[] labels) {
        this.lineLabelCount=lineLabelCount;
        this.lineDataRange=lineDataRange;
        // With lineDataRange 30 and lineLabelCount 6 the bucket width is 5, so value 12 gets
        // labels[2] (12 < 15).
        this.itemDataRange=this.lineDataRange*1f/this.lineLabelCount;
        this.dayType=dayType;
        this.dayRange=dayRange;
        this.labels=labels;
    }



    @Override
    public String getFormattedValue(float value) {

        // Values past the last bucket get the last label; null or empty labels give "".
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                if (value < itemDataRange * (i + 1)) {
                    return labels[i];
                }
                if (i == (labels.length - 1)) {
                    return labels[i];
                }
            }
        }

        return "";
    }

}
