/*
 * Around-advice closure for the goods-list dismiss click: run takes the listener, view and join
 * point from state slots 0, 1 and 2, calls the dismiss body and returns null.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickClosure extends AroundClosure {
    public DismissClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissOnClickListener.onClickAroundBody((DismissOnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
