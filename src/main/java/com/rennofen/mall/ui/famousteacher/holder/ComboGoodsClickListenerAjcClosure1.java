/*
 * Around-advice closure that, when run, unpacks the listener, view and join point from its state
 * array in that order and calls ComboGoodsClickListener.onClickAroundBody.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class ComboGoodsClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public ComboGoodsClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ComboGoodsClickListener.onClickAroundBody((ComboGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
