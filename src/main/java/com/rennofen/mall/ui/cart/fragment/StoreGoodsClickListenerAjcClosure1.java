/*
 * Holds the listener, view and JoinPoint captured by StoreGoodsClickListener.onClick, and when run
 * calls onClickBody with them while ignoring the args passed in.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreGoodsClickListenerAjcClosure1 extends AroundClosure {
    public StoreGoodsClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreGoodsClickListener.onClickBody((StoreGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
