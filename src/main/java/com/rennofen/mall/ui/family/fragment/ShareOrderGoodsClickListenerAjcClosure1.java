/*
 * LimitClickAspectJ runs this closure to perform the real goods-row click. run unpacks the
 * listener, view and join point from state by index and calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareOrderGoodsClickListenerAjcClosure1 extends AroundClosure {
    public ShareOrderGoodsClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareOrderGoodsClickListener.onClick_aroundBody0((ShareOrderGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
