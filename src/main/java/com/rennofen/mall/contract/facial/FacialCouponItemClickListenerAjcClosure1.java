/*
 * Closure handed to LimitClickAspectJ by FacialCouponItemClickListener.onClick; run unpacks the
 * listener, view and join point from state in the order onClick stored them and calls the row's
 * click body.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the original click body when the click-limit aspect proceeds.
public class FacialCouponItemClickListenerAjcClosure1 extends AroundClosure {
    public FacialCouponItemClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        FacialCouponItemClickListener.onClick_aroundBody0((FacialCouponItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
