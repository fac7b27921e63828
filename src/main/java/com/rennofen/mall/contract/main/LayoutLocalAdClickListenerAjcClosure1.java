/*
 * Unpacks the listener, view and join point stored by LayoutLocalAdClickListener.onClick and runs
 * onClickBody when the aspect proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutLocalAdClickListenerAjcClosure1 extends AroundClosure {
    public LayoutLocalAdClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LayoutLocalAdClickListener.onClickBody((LayoutLocalAdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so the aspect receives null.
        return null;
    }
}
