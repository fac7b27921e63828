package com.rennofen.mall.ui.life.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that unpacks its stored state as listener, view and join point and calls
 * LifeHorizMenuClickListener.onClick_aroundBody0; the args parameter goes unused and the result is
 * null.
 */
public class LifeHorizMenuClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public LifeHorizMenuClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifeHorizMenuClickListener.onClick_aroundBody0((LifeHorizMenuClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
