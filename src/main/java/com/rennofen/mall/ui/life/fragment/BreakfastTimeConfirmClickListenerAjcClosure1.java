/*
 * Closure passed to LimitClickAspectJ.aroundClick; run unpacks the listener, view and join point
 * that onClick stored, in that order, and calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastTimeConfirmClickListenerAjcClosure1 extends AroundClosure {
    public BreakfastTimeConfirmClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakfastTimeConfirmClickListener.onClick_aroundBody0((BreakfastTimeConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
