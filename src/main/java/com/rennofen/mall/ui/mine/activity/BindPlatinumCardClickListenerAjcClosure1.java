/*
 * Closure handed to LimitClickAspectJ for a bind-button click on BindPlatinumCardActivity. run
 * casts the state slots back to the listener, view and join point, in the order
 * BindPlatinumCardClickListener.onClick stored them, and calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 功能描述： 绑定账号
 */
public class BindPlatinumCardClickListenerAjcClosure1 extends AroundClosure {

    public BindPlatinumCardClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        BindPlatinumCardClickListener.onClick_aroundBody0(((BindPlatinumCardClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
