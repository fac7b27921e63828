/*
 * AspectJ around closure for the cancel listener. run ignores its argument, unpacks the stored
 * state (listener, view, join point) and calls onClickAroundBody, returning null.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivityCancelListenerAjcClosure1 extends AroundClosure {

    public SearchActivityCancelListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchActivityCancelListener.onClickAroundBody((SearchActivityCancelListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
