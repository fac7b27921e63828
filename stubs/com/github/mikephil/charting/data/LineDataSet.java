/* Stand-in for the MPAndroidChart library (not served for the support library): the points of one line
   and how it is drawn. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> values;
    private final String label;
    public int color = 0xff8cebff;
    public int circleColor = 0xff8cebff;
    public boolean drawCircles = true;
    public boolean drawValues = true;
    public float[] highlightDash;
    public boolean drawVerticalHighlight = true;
    public boolean drawHorizontalHighlight = true;
    public float highlightLineWidth = 0.5f;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<Entry>() : values;
        this.label = label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCircleColor(int color) {
        this.circleColor = color;
    }

    public void setDrawCircles(boolean draw) {
        drawCircles = draw;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    public void setDrawVerticalHighlightIndicator(boolean draw) {
        drawVerticalHighlight = draw;
    }

    /**
     * Stored as given and stroked in pixels, at least 1, by the chart here, while MPAndroidChart
     * converts the width from dp.
     */
    public void setHighlightLineWidth(float width) {
        highlightLineWidth = width;
    }

    public void setDrawHorizontalHighlightIndicator(boolean draw) {
        drawHorizontalHighlight = draw;
    }
}
