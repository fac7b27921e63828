/*
 * Resumes a confirm click for the around advice. run casts state[0..2] back to the listener, view
 * and join point and calls ConfirmClickListener.onClickBody.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {

    public ConfirmClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ConfirmClickListener.onClickBody((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
