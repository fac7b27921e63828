/*
 * Holds the listener, view and join point for a collection click in the plain grid. When the
 * advice proceeds, run calls GrowgrassLikeListener.onClickAroundBody and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassLikeClickClosure extends AroundClosure {

    public GrowgrassLikeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])getState();
        GrowgrassLikeListener.onClickAroundBody((GrowgrassLikeListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
