/*
 * Resumes a clear-search click for the around advice. run reads the listener, view and join point
 * from state, in the order ClearSearchClickListener packed them, and calls onClickBody.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearSearchClickClosure extends AroundClosure {

    public ClearSearchClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearSearchClickListener.onClickBody((ClearSearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
