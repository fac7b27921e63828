package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FamilyExpressShareFragment$6$1$AjcClosure1 extends AroundClosure {
    /**
     * Runs the original click body once the around-advice calls proceed.
     */
    public FamilyExpressShareFragment$6$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FamilyExpressShareFragment$6$1.onClick_aroundBody0((FamilyExpressShareFragment$6$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
