package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the collect click body once the aspect lets it proceed.
 */
public class MyCollectEStoreAdapter$1$AjcClosure1 extends AroundClosure {
    public MyCollectEStoreAdapter$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds listener, view and join point, in the order the listener builds it.
        Object[] state = this.state;
        MyCollectEStoreAdapter$1.onClick_aroundBody0((MyCollectEStoreAdapter$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
