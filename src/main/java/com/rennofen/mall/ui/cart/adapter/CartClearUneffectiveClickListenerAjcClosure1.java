/*
 * Holds the clear listener, the tapped view and the join point in its state array and, when run,
 * passes them in that order to CartClearUneffectiveClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartClearUneffectiveClickListenerAjcClosure1 extends AroundClosure {
    public CartClearUneffectiveClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        // args is not used; everything comes from the state built in onClick.
        Object[] state = this.state;
        CartClearUneffectiveClickListener.onClick_aroundBody0((CartClearUneffectiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
