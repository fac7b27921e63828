package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. It runs the goods-click body with the saved listener, view and join
 * point.
 */
public class FamilyExpressTransitFragment$5$1$AjcClosure1 extends AroundClosure {
    public FamilyExpressTransitFragment$5$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FamilyExpressTransitFragment$5$1.onClick_aroundBody0((FamilyExpressTransitFragment$5$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
