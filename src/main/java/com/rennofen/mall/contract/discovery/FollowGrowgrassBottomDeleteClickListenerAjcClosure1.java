package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Packs the listener, view and join point so the aspect can run the delete click.
 */
public class FollowGrowgrassContract$Presenter$14$4$AjcClosure1 extends AroundClosure {
    public FollowGrowgrassContract$Presenter$14$4$AjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowGrowgrassContract$Presenter$14$4.onClick_aroundBody0((FollowGrowgrassContract$Presenter$14$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
