/*
 * Closure handed to LimitClickAspectJ for the subscribe click. When the advice proceeds, run
 * unpacks the listener, the view and the join point from state, in that order, and calls
 * onClick_aroundBody0.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FacialStoreSubscribeClickListenerAjcClosure1 extends AroundClosure {
    public FacialStoreSubscribeClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FacialStoreSubscribeClickListener.onClick_aroundBody0((FacialStoreSubscribeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
