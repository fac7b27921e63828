package com.rennofen.mall.ui.live.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click target, view and join point in state, and runs the woven onClick body of the
 * inner class when the aspect proceeds.
 */
public class GoodsClickListenerAjcClosure1 extends AroundClosure {
    public GoodsClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * run ignores its argument array and leaves the join point in state[2] unused. onClick gets
     * only state[0] and state[1].
     */
    @Override
    public Object run(Object[] args) {
        ((GoodsClickListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
