/*
 * Closure that LimitClickAspectJ runs to perform a bind-button click. run unpacks the listener,
 * view and join point from the state array in the order BindOneCardClickListener.onClick packed
 * them, then calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 功能描述： 绑定eCard
 */
public class BindOneCardClickListenerAjcClosure1 extends AroundClosure {

    public BindOneCardClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        BindOneCardClickListener.onClick_aroundBody0(((BindOneCardClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
