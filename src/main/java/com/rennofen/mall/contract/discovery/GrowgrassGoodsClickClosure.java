/*
 * Around closure for a goods item click: run ignores args and calls
 * GrowgrassGoodsClickListener.onClickBody with the listener, view and join point in slots 0, 1 and
 * 2.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassGoodsClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassGoodsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GrowgrassGoodsClickListener.onClickBody((GrowgrassGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
