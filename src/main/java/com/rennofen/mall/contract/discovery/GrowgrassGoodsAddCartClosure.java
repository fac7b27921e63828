/*
 * Around closure for the add-to-cart click: run ignores args and calls
 * GrowgrassGoodsAddCartListener.onClickBody with the listener, view and join point in slots 0, 1
 * and 2.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassGoodsAddCartClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassGoodsAddCartClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GrowgrassGoodsAddCartListener.onClickBody((GrowgrassGoodsAddCartListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
