package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the real click body when the aspect proceeds, taking the listener, view and join point in
 * the order onClick packs them.
 */
public class BreakfastSubscribeTimeFragment$1$AjcClosure1 extends AroundClosure {
    public BreakfastSubscribeTimeFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakfastSubscribeTimeFragment$1.onClick_aroundBody0((BreakfastSubscribeTimeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
