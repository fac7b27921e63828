/*
 * Closure handed to the aspect. Its run unpacks the listener, view and join point from state, in
 * that array order, runs GoodsEntryClickListener.onClickBody, and returns null.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsEntryClickListenerAjcClosure1 extends AroundClosure {
    public GoodsEntryClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsEntryClickListener.onClickBody((GoodsEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
