/*
 * Carries the add listener, the clicked view and the join point as AroundClosure state, so
 * LimitClickAspectJ's around advice can run BeautyCouponGoodsAddClickListener.handleClick when it
 * proceeds.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponGoodsAddClickClosure extends AroundClosure {
    public BeautyCouponGoodsAddClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state2 = this.state;
        BeautyCouponGoodsAddClickListener.handleClick((BeautyCouponGoodsAddClickListener) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
