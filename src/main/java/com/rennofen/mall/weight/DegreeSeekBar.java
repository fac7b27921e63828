/*
 * Draws a horizontal scale with one dot per whole degree from minDegrees to maxDegrees, shifted so
 * the current degree sits under a fixed mark at the centre. Each drag step turns the finger's
 * movement in pixels into degrees at 8 dp per degree, clamps the value to the range and redraws.
 * The listener is told whenever the rounded degree changes, and also when a drag starts and ends.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Angle ruler: a scale of whole degrees under a centre mark; dragging moves the scale and reports
 * the degree under the mark, kept within the range.
 */
public class DegreeSeekBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    /**
     * The range is -45 to 45 degrees until setDegreeRange changes it.
     */
    private int minDegrees = -45;
    private int maxDegrees = 45;
    /**
     * Degree under the centre mark, as a float while dragging.
     */
    private float degrees;
    /**
     * Finger x of the previous event, so each move applies only the step since the last one.
     */
    private float lastX;

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        // The current value is pulled into the new range, e.g. 30 becomes 20 for a range of -20 to
        // 20.
        degrees = Math.max(min, Math.min(max, degrees));
        invalidate();
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    /**
     * Pixels per degree: 8 dp, e.g. 16 px at density 2. Both the drag conversion and the drawing
     * use it, so the scale moves with the finger; a 32 px drag to the left there raises degrees by
     * 2.
     */
    private float pointSpacing() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Remembered so the listener is called only when the rounded value crosses to
                // another whole degree.
                int before = Math.round(degrees);
                // Dragging left turns the scale towards larger degrees.
                degrees -= (event.getX() - lastX) / pointSpacing();
                // Clamped after each move, so dragging past an end keeps the value at that end
                // instead of storing an overshoot.
                degrees = Math.max(minDegrees, Math.min(maxDegrees, degrees));
                lastX = event.getX();
                invalidate();
                int now = Math.round(degrees);
                // E.g. degrees going from 3.4 to 3.6 rounds from 3 to 4 and reports 4, while 3.4
                // to 3.45 reports nothing.
                if (now != before && scrollingListener != null) {
                    scrollingListener.onScroll(now);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float spacing = pointSpacing();
        for (int d = minDegrees; d <= maxDegrees; d++) {
            // Each degree d sits (d - degrees) spacings from the centre; with degrees 10 and a
            // spacing of 16 px, 0 is drawn 160 px left of centre.
            float x = centerX + (d - degrees) * spacing;
            // Ticks that fall outside the view are skipped.
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every multiple of 15 (-45, -30, -15, 0, 15 and so on) gets a label above it and a
            // larger dot; Java's remainder of a negative multiple of 15 is 0 too.
            if (d % 15 == 0) {
                canvas.drawText(d + "°", x, centerY - spacing, textPaint);
                canvas.drawCircle(x, centerY, spacing / 4, paint);
            } else {
                canvas.drawPoint(x, centerY, paint);
            }
        }
        // Short vertical centre mark below the scale; it stays put while the scale moves.
        canvas.drawLine(centerX, centerY + spacing / 2, centerX, centerY + spacing * 1.5f, paint);
    }

    public interface ScrollingListener {

        void onScrollStart();

        /**
         * @param currentDegrees whole degrees under the centre mark
         */
        void onScroll(int currentDegrees);

        void onScrollEnd();
    }
}
