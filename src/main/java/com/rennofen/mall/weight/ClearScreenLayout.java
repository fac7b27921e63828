/*
 * Hides and shows a set of registered views by sliding them a full layout width sideways when the
 * user swipes across the layout. onInterceptTouchEvent records the down point and takes over only
 * a mainly horizontal drag. onTouchEvent then measures the distance when the finger lifts and
 * calls slide, which animates every registered view and records the cleared state. The down point
 * and the cleared flag are shared between these paths, and restoreWithoutAnim resets the flag and
 * the views' offsets at once.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-clear layer of the live room: a sideways swipe in the slide direction moves the added
 * views off screen, a swipe back brings them in again.
 */
public class ClearScreenLayout extends FrameLayout {

    public enum SlideDirection {
        LEFT, RIGHT
    }

    private static final int ANIM_MS = 250;

    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private SlideDirection direction = SlideDirection.RIGHT;
    private boolean cleared;
    private float downX;
    private float downY;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSlideDirection(SlideDirection direction) {
        this.direction = direction;
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            // Nulls and views already registered are skipped, so each view is animated once per
            // slide.
            if (view != null && !clearViews.contains(view)) {
                clearViews.add(view);
            }
        }
    }

    /**
     * Puts the views back at once, without animation.
     */
    public void restoreWithoutAnim() {
        cleared = false;
        for (View view : clearViews) {
            // Cancelling first stops a running slide from overwriting the reset offset.
            view.animate().cancel();
            view.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Only a mainly sideways drag is taken over; taps and vertical drags go on.
                return Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) * 2;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Set here too when no child took the down event and it came straight to this
                // layout; after an interception the down point recorded by onInterceptTouchEvent
                // is used instead.
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                // With direction RIGHT, dx = +120 gives towardsClear true, and dx = -120 gives
                // false, which brings cleared views back.
                boolean towardsClear = direction == SlideDirection.LEFT ? dx < 0 : dx > 0;
                // A release within the touch slop of the down point changes nothing.
                if (Math.abs(dx) > touchSlop) {
                    slide(towardsClear);
                }
                return true;
            default:
                return true;
        }
    }

    private void slide(boolean clear) {
        // A swipe towards the state already shown is ignored, so repeated swipes do not restart
        // the animations.
        if (clear == cleared) {
            return;
        }
        cleared = clear;
        // Cleared views move one full layout width towards the slide side, e.g. -1080 px for LEFT
        // on a 1080 px wide layout; restoring moves them back to 0.
        float offset = clear ? (direction == SlideDirection.LEFT ? -getWidth() : getWidth()) : 0;
        for (View view : clearViews) {
            view.animate().translationX(offset).setDuration(ANIM_MS).start();
        }
    }
}
