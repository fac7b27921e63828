package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original click body once the aspect lets it proceed.
 */
public class UsedCouponGoodsClickListenerAjcClosure1 extends AroundClosure {
    /**
     * Keeps the array as given; run reads its first three entries, so the array needs at least
     * three in that order.
     */
    public UsedCouponGoodsClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array is read by position, so it must keep the order this, view, join point
        // that onClick builds it in.
        UsedCouponGoodsClickListener.onClick_aroundBody0((UsedCouponGoodsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        // The click body returns nothing, so null is returned.
        return null;
    }
}
