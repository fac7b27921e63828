/*
 * Holds the listener, view and join point from LayoutKGridItemClickListener.onClick and calls
 * onClickBody with them when the aspect proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutKGridItemClickListenerAjcClosure1 extends AroundClosure {
    public LayoutKGridItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the args order chosen in LayoutKGridItemClickListener.onClick.
        LayoutKGridItemClickListener.onClickBody((LayoutKGridItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so the aspect always receives null.
        return null;
    }
}
