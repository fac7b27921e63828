/*
 * Closure state holds the listener, the clicked view and the join point, in that order; run
 * unpacks them, calls the listener's open handler and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassOpenClickClosure extends AroundClosure {
    public GrowgrassOpenClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GrowgrassOpenClickListener.onClick_aroundBody0((GrowgrassOpenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
