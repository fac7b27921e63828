/*
 * Holds the delete listener, the tapped view and the join point in its state array and, when run,
 * passes them in that order to CartDeleteClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartDeleteClickListenerAjcClosure1 extends AroundClosure {
    public CartDeleteClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartDeleteClickListener.onClick_aroundBody0((CartDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
