/*
 * Carries a follow click into LimitClickAspectJ's around advice: state holds the listener, the
 * clicked view and the join point in that order, and run unpacks them to call
 * AttentionClickListener.onClickBody, returning null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttentionClickClosure extends AroundClosure {

    public AttentionClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        AttentionClickListener a = (AttentionClickListener) this.state[0];
        View v = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        AttentionClickListener.onClickBody(a, v, joinPoint);
        return null;
    }
}
