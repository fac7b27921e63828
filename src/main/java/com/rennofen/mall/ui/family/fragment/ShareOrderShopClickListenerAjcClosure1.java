package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FamilyExpressShareFragment$5$1$AjcClosure1 extends AroundClosure {
    public FamilyExpressShareFragment$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FamilyExpressShareFragment$5$1.onClick_aroundBody0((FamilyExpressShareFragment$5$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
