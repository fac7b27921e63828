package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that calls the real click body of LayoutContract$Presenter$43$1 from the state array
 * built in onClick.
 */
public class LayoutContract$Presenter$43$1$AjcClosure1
        extends AroundClosure {
    public LayoutContract$Presenter$43$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order {this, view, point} used in onClick.
        LayoutContract$Presenter$43$1.onClick_aroundBody0((LayoutContract$Presenter$43$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
