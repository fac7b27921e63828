/*
 * Closure that the around advice calls to run the search-click body. run ignores its argument and
 * casts the three values stored at construction back to listener, view and join point.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponProSearchClickListenerAjcClosure1 extends AroundClosure {
    public CouponProSearchClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        CouponProSearchClickListener.onClick_aroundBody0((CouponProSearchClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
