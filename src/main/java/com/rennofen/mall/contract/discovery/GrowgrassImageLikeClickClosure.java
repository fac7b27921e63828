/*
 * Holds the listener, view and join point for a collection click in the ratio-sized grid. When the
 * advice proceeds, run calls GrowgrassImageLikeListener.onClickAroundBody and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassImageLikeClickClosure extends AroundClosure {

    public GrowgrassImageLikeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])getState();
        GrowgrassImageLikeListener.onClickAroundBody((GrowgrassImageLikeListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
