/*
 * Carries a detail click into LimitClickAspectJ's around advice: state holds the listener, the
 * view and the join point in that order, and run unpacks them to call
 * DetailClickListener.onClickBody, returning null.
 */
package com.rennofen.mall.contract.mine;

import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure extends AroundClosure {

    public DetailClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        DetailClickListener c = (DetailClickListener) this.state[0];
        android.view.View v = (android.view.View) this.state[1];
        org.aspectj.lang.JoinPoint joinPoint = (org.aspectj.lang.JoinPoint) this.state[2];
        DetailClickListener.onClickBody(c, v, joinPoint);
        return null;
    }
}
