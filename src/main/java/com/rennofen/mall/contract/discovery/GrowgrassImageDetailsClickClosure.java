/*
 * Holds the listener, clicked view and join point for a click on a ratio-sized grid card. When the
 * around advice proceeds, run passes them to GrowgrassImageDetailsListener.onClickAroundBody and
 * returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassImageDetailsClickClosure extends AroundClosure {

    public GrowgrassImageDetailsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])getState();
        GrowgrassImageDetailsListener.onClickAroundBody((GrowgrassImageDetailsListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
