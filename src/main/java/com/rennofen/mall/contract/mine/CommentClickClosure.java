/*
 * Carries a comment click into LimitClickAspectJ's around advice: state holds the listener, the
 * view and the join point in that order, and run unpacks them to call
 * CommentClickListener.onClickBody, returning null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickClosure extends AroundClosure {

    public CommentClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        CommentClickListener c = (CommentClickListener) this.state[0];
        View v = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CommentClickListener.onClickBody(c, v, joinPoint);
        return null;
    }
}
