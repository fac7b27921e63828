package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the listener, view and join point in the order they were stored and runs onClickBody.
 */
public class LayoutContract$Presenter$5$1$AjcClosure1 extends AroundClosure {
    public LayoutContract$Presenter$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the args array built in LayoutContract$Presenter$5$1.onClick.
        LayoutContract$Presenter$5$1.onClickBody((LayoutContract$Presenter$5$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
