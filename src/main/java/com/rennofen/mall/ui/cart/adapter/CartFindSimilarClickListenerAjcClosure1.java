/*
 * Holds the find-similar listener, the tapped view and the join point in its state array and, when
 * run, passes them in that order to CartFindSimilarClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartFindSimilarClickListenerAjcClosure1 extends AroundClosure {
    public CartFindSimilarClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartFindSimilarClickListener.onClick_aroundBody0((CartFindSimilarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
