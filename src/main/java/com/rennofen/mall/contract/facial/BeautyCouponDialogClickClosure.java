/*
 * Carries the listener, the clicked view and the join point as AroundClosure state, so
 * LimitClickAspectJ's around advice can run BeautyCouponDialogClickListener.handleClick when it
 * proceeds.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponDialogClickClosure extends AroundClosure {
    public BeautyCouponDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The indexes match the array built in onClick.
        Object[] state2 = this.state;
        BeautyCouponDialogClickListener.handleClick((BeautyCouponDialogClickListener) state2[0], (View) state2[1], (JoinPoint) state2[2]);
        return null;
    }
}
