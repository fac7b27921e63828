/*
 * Lets the click aspect proceed into sharing: run takes the listener, view and join point stored
 * by ShareClickListener.onClick and calls handleShareClick.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ShareClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public ShareClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.handleShareClick((ShareClickListener) state[0], (View) state[1], (JoinPoint)
                state[2]);
        return null;
    }
}
