/*
 * Carries a media-tile click into LimitClickAspectJ's around advice: state holds the listener, the
 * view and the join point in that order, and run unpacks them to call
 * PicClickListener.onClickBody.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PicClickClosure extends AroundClosure {

    public PicClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        PicClickListener c = (PicClickListener) this.state[0];
        View v = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        PicClickListener.onClickBody(c, v, joinPoint);
        return null;
    }
}
