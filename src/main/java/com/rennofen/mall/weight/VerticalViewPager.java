package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that pages up and down: touches are handed over with x and y swapped, and every page
 * is moved so it slides vertically. A page transformer set by the caller runs after that move.
 */
public class VerticalViewPager extends ViewPager {

    private boolean enableScroll = true;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Installs the vertical move even when the caller sets no transformer.
        setPageTransformer(false, null);
        // Turns off the over-scroll glow, which would appear at the left and right edges.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancels the horizontal slide and replaces it with a vertical one.
                page.setTranslationX(page.getWidth() * -position);
                // Position -1 is the page above and 1 the page below.
                page.setTranslationY(position * page.getHeight());
                if (transformer != null) {
                    transformer.transformPage(page, position);
                }
            }
        });
    }

    /**
     * false stops swiping; setCurrentItem still works.
     */
    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    /**
     * The page shown now, or null while no page is laid out at the current position.
     */
    public View getCurrentView() {
        // Underneath, the pager still scrolls sideways, so the current page's left edge minus the
        // padding equals the scroll.
        int offset = getScrollX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLeft() - getPaddingLeft() == offset) {
                return child;
            }
        }
        return null;
    }

    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Coordinates are scaled as well as swapped; on a 1080 x 1920 view, y 960 becomes x 540.
        float newX = (ev.getY() / height) * width;
        float newY = (ev.getX() / width) * height;
        // This changes the caller's event in place.
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling is off, touches go straight to the children.
        if (!enableScroll) {
            return false;
        }
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // Put the coordinates back for the children.
        swapXY(ev);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While scrolling is off, touches are left unhandled.
        return enableScroll && super.onTouchEvent(swapXY(ev));
    }
}
