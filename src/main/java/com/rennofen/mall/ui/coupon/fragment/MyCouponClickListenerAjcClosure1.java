package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments until the aspect proceeds. run ignores its own args parameter and uses
 * the stored state.
 */
public class MyCouponClickListenerAjcClosure1 extends AroundClosure {
    public MyCouponClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the order of the args array built in
        // MyCouponClickListener.onClick.
        Object[] state = this.state;
        MyCouponClickListener.onClick_aroundBody0((MyCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the wrapped onClick returns void.
        return null;
    }
}
