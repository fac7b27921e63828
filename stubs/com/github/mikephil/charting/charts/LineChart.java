/* Stand-in for the MPAndroidChart library (not served for the support library): draws each line data set
   as a polyline over the x range, with the x labels (from the axis formatter) under it, optional circles
   and values, and the marker (with highlight lines) at the highlighted entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    /**
     * Neither y axis, nor its labels or grid lines, is drawn here, whereas MPAndroidChart draws
     * both by default; only the left axis's minimum is read.
     */
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private boolean drawBorders;
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setDrawBorders(boolean draw) {
        drawBorders = draw;
    }

    /** This chart does not scroll. */
    public void setDragEnabled(boolean enabled) {
    }

    /** This chart does not zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    protected boolean hasData() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getValues().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The y range here fits the data exactly to the plot's height, with no spacing above or below
     * as MPAndroidChart adds by default.
     */
    private void computeRange() {
        minX = Float.MAX_VALUE;
        maxX = -Float.MAX_VALUE;
        minY = Float.MAX_VALUE;
        maxY = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (xAxis.getAxisMinimum() != null) {
            minX = xAxis.getAxisMinimum();
        }
        if (axisLeft.getAxisMinimum() != null) {
            minY = axisLeft.getAxisMinimum();
        }
        if (maxX <= minX) {
            maxX = minX + 1;
        }
        if (maxY <= minY) {
            maxY = minY + 1;
        }
    }

    private float left() {
        return getPaddingLeft() + textPaint.getTextSize();
    }

    private float right() {
        return getWidth() - getPaddingRight() - textPaint.getTextSize();
    }

    private float top() {
        return getPaddingTop() + textPaint.getTextSize();
    }

    private float bottom() {
        return getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2;
    }

    private float px(float x) {
        return left() + (x - minX) / (maxX - minX) * (right() - left());
    }

    private float py(float y) {
        return bottom() - (y - minY) / (maxY - minY) * (bottom() - top()) * phaseY;
    }

    @Override
    protected void drawData(Canvas canvas) {
        computeRange();
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(0xfff0f0f0);
            canvas.drawRect(left(), top(), right(), bottom(), linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(null);
        linePaint.setStrokeWidth(1);
        linePaint.setColor(0xffcccccc);
        if (drawBorders) {
            canvas.drawRect(left(), top(), right(), bottom(), linePaint);
        }
        // The x labels always go under the plot here, whatever the axis position is set to, while
        // MPAndroidChart puts them on top by default.
        if (xAxis.isEnabled()) {
            canvas.drawLine(left(), bottom(), right(), bottom(), linePaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
            int count = xAxis.getLabelCount();
            for (int i = 0; i < count; i++) {
                float value = minX + (maxX - minX) * i / (count - 1);
                float x = px(value);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, top(), x, bottom(), linePaint);
                }
                canvas.drawText(xAxis.label(value), x, bottom() + textPaint.getTextSize() * 1.5f, textPaint);
            }
        }
        float density = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> values = set.getValues();
            LineDataSet style = set instanceof LineDataSet ? (LineDataSet) set : null;
            int shown = Math.max(1, Math.round(values.size() * phaseX));
            Path path = new Path();
            for (int i = 0; i < shown; i++) {
                Entry e = values.get(i);
                if (i == 0) {
                    path.moveTo(px(e.getX()), py(e.getY()));
                } else {
                    path.lineTo(px(e.getX()), py(e.getY()));
                }
            }
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(density);
            linePaint.setColor(style != null ? style.color : 0xff8cebff);
            canvas.drawPath(path, linePaint);
            if (style == null) {
                continue;
            }
            for (int i = 0; i < shown; i++) {
                Entry e = values.get(i);
                if (style.drawCircles) {
                    linePaint.setStyle(Paint.Style.FILL);
                    linePaint.setColor(style.circleColor);
                    canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, linePaint);
                }
                if (style.drawValues) {
                    canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - 5 * density, textPaint);
                }
            }
        }
        drawHighlights(canvas);
    }

    private void drawHighlights(Canvas canvas) {
        if (highlighted == null) {
            return;
        }
        for (Highlight h : highlighted) {
            if (h == null || h.getDataSetIndex() >= data.getDataSets().size()) {
                continue;
            }
            ILineDataSet set = data.getDataSets().get(h.getDataSetIndex());
            Entry entry = null;
            for (Entry e : set.getValues()) {
                // Only an entry whose x equals the highlight's exactly is found here;
                // MPAndroidChart takes the closest entry.
                if (e.getX() == h.getX()) {
                    entry = e;
                    break;
                }
            }
            if (entry == null) {
                continue;
            }
            float x = px(entry.getX());
            float y = py(entry.getY());
            if (set instanceof LineDataSet) {
                LineDataSet style = (LineDataSet) set;
                linePaint.setStyle(Paint.Style.STROKE);
                // Highlight lines take the line's own colour here, not a separate highlight colour
                // as in MPAndroidChart.
                linePaint.setColor(style.color);
                linePaint.setStrokeWidth(Math.max(1, style.highlightLineWidth));
                linePaint.setPathEffect(style.highlightDash == null ? null
                        : new DashPathEffect(new float[]{style.highlightDash[0], style.highlightDash[1]}, style.highlightDash[2]));
                if (style.drawVerticalHighlight) {
                    canvas.drawLine(x, top(), x, bottom(), linePaint);
                }
                if (style.drawHorizontalHighlight) {
                    canvas.drawLine(left(), y, right(), y, linePaint);
                }
                linePaint.setPathEffect(null);
            }
            if (marker != null) {
                marker.refreshContent(entry, h);
                marker.draw(canvas, x, y);
            }
        }
    }
}
