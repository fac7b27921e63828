/*
 * Closure for header clicks. run takes the listener, view and join point from state indexes 0, 1
 * and 2, calls onClick_aroundBody0, and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassHeadItemListenerAjcClosure1 extends AroundClosure {
    public GrowgrassHeadItemListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] closureState = this.state;
        GrowgrassHeadItemListener.onClick_aroundBody0((GrowgrassHeadItemListener) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
