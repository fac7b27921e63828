/*
 * Runs a cancel click handed back by the LimitClickAspectJ aspect by calling
 * CancelClickListener.handleClick with the saved state.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class CancelClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    @Override
    public Object run(Object[] args) {
        // Slots must stay listener, view, join point, which is the order
        // CancelClickListener.onClick fills them in.
        Object[] state = (Object[]) this.state;
        CancelClickListener.handleClick(
                (CancelClickListener) state[0],
                (View) state[1],
                ((JoinPoint) state[2]));
        return null;
    }

    public CancelClickClosure(Object[] state) {
        super(state);
    }
}
