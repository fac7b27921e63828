/*
 * Plots one value per day as a polyline on content wider than the view, scrolled with the View's
 * own scroll offset. Each day gets a slot one seventh of the width wide, so the content is
 * pointCount slots wide. Drags and moveViewToX both pass through clampScroll, which keeps the
 * offset between 0 and the content's overflow. setData replaces the values and returns to the
 * start. onDraw scales each value against the largest and draws points, labels and the line in
 * content coordinates.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of one value per day: seven days fit the width, the rest is reached by dragging
 * sideways. Each point shows its value above it and its day number below the axis.
 */
public class LineChartView extends View {

    /**
     * Number of day slots that fit across the view; it sets the spacing.
     */
    private static final int VISIBLE_POINTS = 7;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> values = new ArrayList<>();
    /**
     * Days on the axis, which may differ from values.size(); days past the list read as 0.
     */
    private int pointCount;
    /**
     * Finger x at the last down or move, used to compute each move's scroll step.
     */
    private float lastX;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        linePaint.setColor(Color.parseColor("#EB8715"));
        linePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param count  number of days on the x axis
     * @param yData  value of day i + 1 at index i; missing days count as 0
     */
    public void setData(int count, List<Integer> yData) {
        pointCount = count;
        values.clear();
        if (yData != null) {
            values.addAll(yData);
        }
        // Back to the start, since the old offset may lie beyond the new data's width.
        scrollTo(0, 0);
        invalidate();
    }

    /**
     * Scrolls so that day x (1-based) is in view, as near the middle as the ends allow.
     */
    public void moveViewToX(int x) {
        float spacing = spacing();
        // Slot centre minus half the width centres the day. E.g. width 700 gives spacing 100; for
        // day 5 the target is 4*100 - 350 + 50 = 100, so the view spans 100 to 800 with day 5's
        // centre at 450.
        int target = Math.round((x - 1) * spacing - getWidth() / 2f + spacing / 2);
        scrollTo(clampScroll(target), 0);
    }

    private float spacing() {
        return getWidth() / (float) VISIBLE_POINTS;
    }

    private int clampScroll(int scroll) {
        // Content width beyond the view, or 0 when all of it fits; e.g. 10 days at spacing 100 on
        // width 700 give 1000 - 700 = 300.
        int max = Math.max(0, Math.round(spacing() * pointCount) - getWidth());
        return Math.max(0, Math.min(max, scroll));
    }

    private int valueAt(int index) {
        // Null entries and indexes past the list both read as 0.
        Integer value = index < values.size() ? values.get(index) : null;
        return value == null ? 0 : value;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // The parent is asked not to intercept the rest of the gesture, so an enclosing
                // scroller does not take the sideways drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Content follows the finger: dragging left lowers x and so raises the scroll
                // offset.
                scrollTo(clampScroll(Math.round(getScrollX() + lastX - event.getX())), 0);
                lastX = event.getX();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pointCount <= 0) {
            return;
        }
        float spacing = spacing();
        float textHeight = textPaint.getTextSize();
        float top = textHeight * 2;
        float axisY = getHeight() - textHeight * 2;
        // Starting at 1 keeps the divisor positive when every value is 0 or negative.
        int max = 1;
        for (int i = 0; i < pointCount; i++) {
            max = Math.max(max, valueAt(i));
        }
        // The canvas is already shifted by the scroll, so the axis is drawn from getScrollX to
        // stay across the visible width.
        canvas.drawLine(getScrollX(), axisY, getScrollX() + getWidth(), axisY, axisPaint);
        Path path = new Path();
        for (int i = 0; i < pointCount; i++) {
            float x = spacing * i + spacing / 2;
            // Linear scale from axisY for 0 up to top for the maximum; e.g. top 40, axisY 240, max
            // 50 and value 25 give y 240 - 200*25/50 = 140.
            float y = axisY - (axisY - top) * valueAt(i) / max;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // Point marks are filled with textPaint, with a radius of 1.5 line widths.
            canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, textPaint);
            canvas.drawText(String.valueOf(valueAt(i)), x, y - textHeight / 2, textPaint);
            canvas.drawText(String.valueOf(i + 1), x, axisY + textHeight * 1.5f, textPaint);
        }
        // The line is drawn last, so it lies over the points and labels.
        canvas.drawPath(path, linePaint);
    }
}
