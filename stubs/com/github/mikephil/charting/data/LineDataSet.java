/* Stand-in for the MPAndroidChart library (not served for the support library): the points of one line
   and how it is drawn. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.d.b.f;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements f {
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

    /** getValues */
    @Override
    public List<Entry> N() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    /** setColor */
    public void b(int color) {
        this.color = color;
    }

    /** setCircleColor */
    public void h(int color) {
        this.circleColor = color;
    }

    /** setDrawCircles */
    public void e(boolean draw) {
        drawCircles = draw;
    }

    /** setDrawValues */
    public void b(boolean draw) {
        drawValues = draw;
    }

    /** enableDashedHighlightLine */
    public void b(float lineLength, float spaceLength, float phase) {
        highlightDash = new float[]{lineLength, spaceLength, phase};
    }

    /** setDrawVerticalHighlightIndicator */
    public void a(boolean draw) {
        drawVerticalHighlight = draw;
    }

    /** setHighlightLineWidth */
    public void d(float width) {
        highlightLineWidth = width;
    }

    /** setDrawHorizontalHighlightIndicator */
    public void g(boolean draw) {
        drawHorizontalHighlight = draw;
    }
}
