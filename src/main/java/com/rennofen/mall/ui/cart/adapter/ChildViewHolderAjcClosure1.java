/*
 * Holds the goods row holder, the tapped view and the join point in its state array and, when run,
 * passes them in that order to ChildViewHolder.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChildViewHolderAjcClosure1 extends AroundClosure {
    public ChildViewHolderAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartAdapter.ChildViewHolder.onClick_aroundBody0((CartAdapter.ChildViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
