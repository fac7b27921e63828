/*
 * Holds the listener, clicked view and join point for a click on a plain grid card. When the
 * around advice proceeds, run unpacks them, calls GrowgrassDetailsListener.onClickAroundBody and
 * returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassDetailsClickClosure extends AroundClosure {

    public GrowgrassDetailsClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[])getState();
        GrowgrassDetailsListener.onClickAroundBody((GrowgrassDetailsListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

}
