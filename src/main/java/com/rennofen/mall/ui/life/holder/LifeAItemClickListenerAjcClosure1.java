package com.rennofen.mall.ui.life.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Closure that unpacks the stored state array as listener, view and join point, and runs
 * LifeAItemClickListener.onClick_aroundBody0; it ignores its args parameter and returns null.
 */
public class LifeAItemClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public LifeAItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LifeAItemClickListener.onClick_aroundBody0((LifeAItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
