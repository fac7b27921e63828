/*
 * Lets LimitClickAspectJ resume a coupon store navigate click: the constructor keeps the listener,
 * view and join point, and run passes them to navigateOnClick, returning null.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponStoreNavigateClosure extends AroundClosure {
    public CouponStoreNavigateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponStoreNavigateClickListener.navigateOnClick((CouponStoreNavigateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
