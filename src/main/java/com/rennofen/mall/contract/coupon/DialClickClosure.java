/*
 * Lets the click aspect proceed into dialing: run takes the listener, view and join point stored
 * by DialClickListener.onClick and calls handleDialClick.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class DialClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public DialClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DialClickListener.handleDialClick((DialClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
