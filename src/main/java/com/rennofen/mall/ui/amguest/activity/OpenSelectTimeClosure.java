/*
 * Holds the listener, the clicked view and the join point built in OpenSelectTimeListener.onClick.
 * When the aspect proceeds, run unpacks them by index 0, 1 and 2, calls openSelectTime, and
 * returns null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OpenSelectTimeClosure extends AroundClosure {
    public OpenSelectTimeClosure(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        OpenSelectTimeListener listener = (OpenSelectTimeListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        OpenSelectTimeListener.openSelectTime(listener, view, joinPoint);
        return null;
    }

}
