/*
 * Around closure whose run casts state[0] to AppNewFHolderClickListener and calls its onClick with
 * the view in state[1], returning null.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class AppNewFHolderClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public AppNewFHolderClickListenerAjcClosure1(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((AppNewFHolderClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
