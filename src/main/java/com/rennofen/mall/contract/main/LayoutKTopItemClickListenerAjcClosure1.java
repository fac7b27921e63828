package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs onClickBody from the state array, which holds listener, view and join point in that order.
 */
public class LayoutContract$Presenter$9$3$AjcClosure1 extends AroundClosure {
    public LayoutContract$Presenter$9$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The cast order must match the args array built in LayoutContract$Presenter$9$3.onClick.
        LayoutContract$Presenter$9$3.onClickBody((LayoutContract$Presenter$9$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
