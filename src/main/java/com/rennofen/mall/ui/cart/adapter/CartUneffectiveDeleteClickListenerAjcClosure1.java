/*
 * Holds the invalid-row delete listener, the tapped view and the join point in its state array
 * and, when run, passes them in that order to
 * CartUneffectiveDeleteClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartUneffectiveDeleteClickListenerAjcClosure1 extends AroundClosure {
    public CartUneffectiveDeleteClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartUneffectiveDeleteClickListener.onClick_aroundBody0((CartUneffectiveDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
