/*
 * AspectJ around closure for the toggle listener. run ignores its argument, unpacks the stored
 * state (listener, view, join point) and calls onClickAroundBody, returning null.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivityToggleListenerAjcClosure1 extends AroundClosure {

    public SearchActivityToggleListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchActivityToggleListener.onClickAroundBody((SearchActivityToggleListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
