/*
 * Carries a stats-row click into LimitClickAspectJ's around advice: state holds the listener, the
 * view and the join point in that order, and run unpacks them to call
 * ToastClickListener.onClickBody.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ToastClickClosure extends AroundClosure {

    public ToastClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        ToastClickListener t = (ToastClickListener) this.state[0];
        View v = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        ToastClickListener.onClickBody(t, v, joinPoint);
        return null;
    }
}
