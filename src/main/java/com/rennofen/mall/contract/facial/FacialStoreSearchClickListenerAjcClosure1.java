/*
 * Closure handed to LimitClickAspectJ for the search click. When the advice proceeds, run unpacks
 * the listener, the view and the join point from state, in that order, and calls
 * onClick_aroundBody0.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FacialStoreSearchClickListenerAjcClosure1 extends AroundClosure {
    public FacialStoreSearchClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FacialStoreSearchClickListener.onClick_aroundBody0((FacialStoreSearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
