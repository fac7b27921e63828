/*
 * Closure holding the listener, the clicked view and the join point of a coupon-row click; run
 * unpacks them in that order and calls CouponItemClickListener.handleClick, returning null.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponItemClickClosure extends AroundClosure {
    public CouponItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponItemClickListener.handleClick((CouponItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
