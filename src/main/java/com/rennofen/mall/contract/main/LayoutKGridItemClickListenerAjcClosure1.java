package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls onClickBody with the listener, view and join point stored in state, in that order.
 */
public class LayoutContract$Presenter$9$1$1$AjcClosure1 extends AroundClosure {
    public LayoutContract$Presenter$9$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on the args order chosen in LayoutContract$Presenter$9$1$1.onClick.
        LayoutContract$Presenter$9$1$1.onClickBody((LayoutContract$Presenter$9$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
