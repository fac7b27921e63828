package com.rennofen.mall.ui.main.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the click: replays the captured listener, view and join point into the
 * click body.
 */
public class AppNewCHolder$1$AjcClosure1 extends AroundClosure {
    public AppNewCHolder$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppNewCHolderClickListener.onClick_aroundBody0((AppNewCHolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
