/*
 * Closure that the around advice runs to carry out the click: run ignores its own arguments and
 * passes the listener, view and join point from the state array, in that order, to
 * ClearKeywordsClickListener.clearKeywords.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearKeywordsClickListenerAjcClosure1 extends AroundClosure {
    public ClearKeywordsClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearKeywordsClickListener.clearKeywords((ClearKeywordsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
