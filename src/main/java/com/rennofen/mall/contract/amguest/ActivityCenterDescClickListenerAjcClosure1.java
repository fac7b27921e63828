package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ around closure for the description click. It unpacks the stored state and runs the
 * original body.
 */
public class ActivityCenterContract$Presenter$1$3$AjcClosure1 extends AroundClosure {
    public ActivityCenterContract$Presenter$1$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityCenterContract$Presenter$1$3.onClick_aroundBody0((ActivityCenterContract$Presenter$1$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
