package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponReceiveSuccessActivity$1$AjcClosure1 extends AroundClosure {
    public CouponReceiveSuccessActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CouponReceiveSuccessActivity$1.onClick_aroundBody0((CouponReceiveSuccessActivity$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
