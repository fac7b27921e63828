/*
 * Holds the recommend listener, the tapped view and the join point in its state array and, when
 * run, passes them in that order to CartRecommendGoodsClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartRecommendGoodsClickListenerAjcClosure1 extends AroundClosure {
    public CartRecommendGoodsClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartRecommendGoodsClickListener.onClick_aroundBody0((CartRecommendGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
