/*
 * Holds the listener, the clicked view and the join point, so the click aspect can run the real
 * handler. run unpacks them by index and calls GetCouponItemClickListener.onClickAroundBody.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetCouponItemClickClosure extends AroundClosure {

    public GetCouponItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GetCouponItemClickListener.onClickAroundBody((GetCouponItemClickListener) state[0], (View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
