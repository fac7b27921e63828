package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click listener's arguments into the aspect; the state order is listener, view, join
 * point.
 */
public class FollowGrowgrassContract$Presenter$10$1$AjcClosure1 extends AroundClosure {
    public FollowGrowgrassContract$Presenter$10$1$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowGrowgrassContract$Presenter$10$1.onClick_aroundBody0((FollowGrowgrassContract$Presenter$10$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
