/* Stand-in for the zoonref viewbehavior library (not served for the support library): a NestedScrollView
   that does not take touches from its children, and with setTouchEnable(false) ignores touches itself. */
package com.zoonref.viewbehavior;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DisInterceptNestedScrollView extends NestedScrollView {
    private boolean touchEnable = true;

    public DisInterceptNestedScrollView(Context context) {
        this(context, null);
    }

    public DisInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchEnable(boolean touchEnable) {
        this.touchEnable = touchEnable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchEnable && ev.getActionMasked() != MotionEvent.ACTION_DOWN && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return touchEnable && super.onTouchEvent(ev);
    }
}
