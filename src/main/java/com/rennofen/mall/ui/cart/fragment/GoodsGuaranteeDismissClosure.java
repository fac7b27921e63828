/*
 * Wraps the guarantee dialog's dismiss body so the click aspect can run it when it proceeds: run
 * unpacks the listener, the view and the join point from state in the order the listener packed
 * them, then returns null because the body is void.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsGuaranteeDismissClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsGuaranteeDismissListener.onClickBody((GoodsGuaranteeDismissListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public GoodsGuaranteeDismissClosure(Object[] state) {
        super(state);
    }
}
