/*
 * Holds the invalid goods holder, the tapped view and the join point in its state array and, when
 * run, passes them in that order to ChildUneffectiveViewHolder.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChildUneffectiveViewHolderAjcClosure1 extends AroundClosure {
    public ChildUneffectiveViewHolderAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartAdapter.ChildUneffectiveViewHolder.onClick_aroundBody0((CartAdapter.ChildUneffectiveViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
