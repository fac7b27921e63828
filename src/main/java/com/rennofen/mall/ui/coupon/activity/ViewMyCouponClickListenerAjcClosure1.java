/*
 * Holds the listener, view and join point in its state array. When the aspect proceeds, it calls
 * onClick_aroundBody0 with them.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewMyCouponClickListenerAjcClosure1 extends AroundClosure {
    public ViewMyCouponClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The values are read from state, set in the constructor, rather than from the args
        // parameter. The method always returns null.
        ViewMyCouponClickListener.onClick_aroundBody0((ViewMyCouponClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
