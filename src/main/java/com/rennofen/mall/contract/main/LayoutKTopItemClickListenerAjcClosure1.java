/*
 * Keeps the listener, view and join point built in LayoutKTopItemClickListener.onClick and calls
 * onClickBody with them when the aspect proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutKTopItemClickListenerAjcClosure1 extends AroundClosure {
    public LayoutKTopItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the args array built in LayoutKTopItemClickListener.onClick.
        LayoutKTopItemClickListener.onClickBody((LayoutKTopItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so null goes back to the aspect.
        return null;
    }
}
