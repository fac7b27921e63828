/* Stand-in for the MPAndroidChart library (not served for the support library): draws the slices of the
   data set round from the rotation angle, each in its colour, with an optional hole in the middle and
   optional entry labels and values. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int holeColor = 0xffffffff;
    private float holeRadius = 50f;
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    /** The hole's radius in percent of the pie's. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** This chart draws no centre text. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Slices are not tapped here. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** The pie is not turned by touch here. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    @Override
    protected boolean hasData() {
        return data != null && data.getDataSet() != null && !data.getDataSet().getValues().isEmpty();
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> values = set.getValues();
        float total = 0;
        for (PieEntry e : values) {
            total += Math.abs(e.getValue());
        }
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        float sweepTotal = 360f * phaseX * phaseY;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < values.size(); i++) {
            PieEntry e = values.get(i);
            float sweep = total == 0 ? sweepTotal / values.size() : Math.abs(e.getValue()) / total * sweepTotal;
            slicePaint.setColor(set.colorAt(i));
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            double mid = Math.toRadians(angle + sweep / 2);
            float lx = cx + (float) Math.cos(mid) * radius * 0.75f;
            float ly = cy + (float) Math.sin(mid) * radius * 0.75f;
            if (drawEntryLabels && e.getLabel() != null) {
                canvas.drawText(e.getLabel(), lx, ly, textPaint);
            }
            if (data.isDrawValuesEnabled()) {
                canvas.drawText(String.valueOf(e.getValue()), lx, ly + textPaint.getTextSize(), textPaint);
            }
            angle += sweep;
        }
        // Only the hole is drawn here, with no translucent ring around it as MPAndroidChart draws
        // by default.
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, slicePaint);
        }
    }
}
