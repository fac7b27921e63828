package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponMenuFragment$1$AjcClosure1 extends AroundClosure {
    public CouponMenuFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Indexes 0, 1 and 2 must match the order of the args array built in
        // CouponMenuFragment$1.onClick.
        Object[] state = this.state;
        CouponMenuFragment$1.onClick_aroundBody0((CouponMenuFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
