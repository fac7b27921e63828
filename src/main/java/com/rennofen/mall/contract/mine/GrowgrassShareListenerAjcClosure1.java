/*
 * Closure for share clicks. run unpacks the listener, view and join point from slots 0 to 2, calls
 * onClick_aroundBody0, and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassShareListenerAjcClosure1 extends AroundClosure {
    public GrowgrassShareListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        GrowgrassShareListener.onClick_aroundBody0((GrowgrassShareListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
