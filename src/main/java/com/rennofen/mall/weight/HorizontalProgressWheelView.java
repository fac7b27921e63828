/*
 * Turns horizontal drags into scroll callbacks and redraws a row of evenly spaced tick marks
 * shifted by the accumulated drag. onTouchEvent keeps the last finger x and a running total. Each
 * move adds its change to totalDistance, invalidates, and passes the negated change to the
 * listener; onDraw derives the tick positions from that total. A gesture calls onScrollStart on
 * down, onScroll for each nonzero move, and onScrollEnd on up or cancel after a down.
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
 * Horizontal ruler wheel: dragging it reports the distance moved (in px) to the listener and
 * moves the tick marks with the finger.
 */
public class HorizontalProgressWheelView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ScrollingListener scrollingListener;
    /**
     * Finger x at the last down or nonzero move; each move's delta is measured from it.
     */
    private float lastX;
    /**
     * Signed sum of every drag delta since construction and never reset; positive means net
     * movement to the right.
     */
    private float totalDistance;
    /**
     * True from a down until the next up or cancel, so onScrollEnd fires only for a gesture that
     * began with a down here.
     */
    private boolean scrolling;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#8C8C8C"));
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                scrolling = true;
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastX;
                // Zero-length moves are ignored, so the listener hears only of real motion.
                if (delta != 0) {
                    lastX = event.getX();
                    totalDistance += delta;
                    invalidate();
                    if (scrollingListener != null) {
                        // Sign flipped: a finger moving left gives a negative delta, which is
                        // reported as positive, matching the interface's documented direction.
                        scrollingListener.onScroll(-delta, totalDistance);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrolling && scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                scrolling = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float spacing = 10 * density;
        float height = getHeight();
        // Java's % keeps the sign of totalDistance, so the first tick lies between -spacing and
        // spacing. For example, spacing 20 and total -45 give offset -5, which the loop skips, so
        // drawing starts at 15.
        float offset = totalDistance % spacing;
        for (float x = offset; x < getWidth(); x += spacing) {
            if (x < 0) {
                continue;
            }
            // Marks fade towards both ends of the wheel.
            float edge = Math.min(x, getWidth() - x) / (getWidth() / 2f);
            // edge is 0 at either side and 1 at the centre (width 200, x 50 gives 50 / 100 = 0.5);
            // alpha is floored at 20% of 255, so end marks stay faintly visible.
            linePaint.setAlpha((int) (255 * Math.max(0.2f, edge)));
            canvas.drawLine(x, height / 4, x, height * 3 / 4, linePaint);
        }
    }

    public interface ScrollingListener {

        void onScrollStart();

        /**
         * @param delta         px moved since the last call (positive to the left)
         * @param totalDistance px moved since the view was made
         */
        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }
}
