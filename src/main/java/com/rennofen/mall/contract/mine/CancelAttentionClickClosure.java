/*
 * Carries an unfollow click into LimitClickAspectJ's around advice: state holds the listener, the
 * clicked view and the join point in that order, and run unpacks them to call
 * CancelAttentionClickListener.onClickBody, returning null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelAttentionClickClosure extends AroundClosure {

    public CancelAttentionClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        CancelAttentionClickListener a = (CancelAttentionClickListener) this.state[0];
        View v = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CancelAttentionClickListener.onClickBody(a, v, joinPoint);
        return null;
    }
}
