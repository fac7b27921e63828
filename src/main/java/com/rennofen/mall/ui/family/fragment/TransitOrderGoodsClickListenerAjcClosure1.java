/*
 * Runs the goods-line click body: run ignores its argument and calls onClick_aroundBody0 with the
 * listener, view and join point stored at construction as state[0..2], returning null.
 */
package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TransitOrderGoodsClickListenerAjcClosure1 extends AroundClosure {
    public TransitOrderGoodsClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TransitOrderGoodsClickListener.onClick_aroundBody0((TransitOrderGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
