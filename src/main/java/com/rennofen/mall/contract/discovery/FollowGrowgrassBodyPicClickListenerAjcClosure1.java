package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Packs the listener, view and join point so the aspect can run the grid-picture click.
 */
public class FollowGrowgrassContract$Presenter$11$1$AjcClosure1 extends AroundClosure {
    public FollowGrowgrassContract$Presenter$11$1$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowGrowgrassContract$Presenter$11$1.onClick_aroundBody0((FollowGrowgrassContract$Presenter$11$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
