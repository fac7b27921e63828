/*
 * Makes a ViewPager claim a touch gesture from its children once the finger moves clearly
 * sideways, with edge overscroll turned off; each intercepted event goes through a gesture
 * detector before ViewPager's own rule applies.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class HorizontalViewPager extends ViewPager {

    private GestureDetector xScrollDetector;

    public HorizontalViewPager(Context context) {
        super(context);
        init();
        xScrollDetector = new GestureDetector(getContext(), new XScrollDetector());
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        xScrollDetector = new GestureDetector(getContext(), new XScrollDetector());
    }

    private void init(){
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private class XScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // A scroll counts as horizontal only when the x step exceeds 2.5 times the y step:
            // distanceX 10 passes with distanceY 3 (10 > 7.5) but not with 5 (10 < 12.5).
            return  Math.abs(distanceX) > Math.abs(distanceY) * 2.5;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(xScrollDetector.onTouchEvent(ev)){
            // Super still runs so ViewPager keeps tracking this drag even though the result is
            // forced to true.
            super.onInterceptTouchEvent(ev);
            return true;
        }else{
            return super.onInterceptTouchEvent(ev);
        }
    }
}
