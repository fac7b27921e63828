/*
 * Closure handed to the aspect. Its run unpacks the listener, view and join point from state, in
 * that array order, runs OrderEntryClickListener.onClickBody, and returns null.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderEntryClickListenerAjcClosure1 extends AroundClosure {
    public OrderEntryClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderEntryClickListener.onClickBody((OrderEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
