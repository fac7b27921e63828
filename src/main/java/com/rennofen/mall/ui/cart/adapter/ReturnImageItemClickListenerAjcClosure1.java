/*
 * Runs ReturnImageItemClickListener.onClick_aroundBody0, which reports the tapped row's position,
 * using the listener, View and join point from state slots 0, 1 and 2.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ReturnImageItemClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public ReturnImageItemClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnImageItemClickListener.onClick_aroundBody0((ReturnImageItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so run ignores args and returns null.
        return null;
    }
}
