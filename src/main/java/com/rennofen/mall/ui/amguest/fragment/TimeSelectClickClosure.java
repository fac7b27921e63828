/*
 * Resumes a select-time click for the around advice. run reads listener, view and join point from
 * state in the order TimeSelectClickListener packed them, calls onClickBody and returns null.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TimeSelectClickClosure extends AroundClosure {

    public TimeSelectClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        TimeSelectClickListener.onClickBody((TimeSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
