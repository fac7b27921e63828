/*
 * Wraps BeautyCouponClickListener's click body as an AspectJ around-closure. run ignores its own
 * argument, takes the listener, clicked view and join point from state indices 0, 1 and 2, and
 * calls onClickBody.
 */
package com.rennofen.mall.contract.facial;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponClickClosure extends AroundClosure {
    public BeautyCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg0) {
        Object listener = state[0];
        BeautyCouponClickListener.onClickBody((BeautyCouponClickListener) listener, (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
