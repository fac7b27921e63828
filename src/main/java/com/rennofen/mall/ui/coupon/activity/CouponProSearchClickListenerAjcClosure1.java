package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that lets the around advice run the search button's real click body.
 */
public class StoreListCouponProActivity$2$AjcClosure1 extends AroundClosure {
    public StoreListCouponProActivity$2$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        // state holds the listener, the view and the join point, in that order, as packed by
        // onClick.
        StoreListCouponProActivity$2.onClick_aroundBody0((StoreListCouponProActivity$2)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
