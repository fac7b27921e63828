package com.rennofen.mall.ui.family.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure. It runs the logistics-click body with the saved listener, view and join
 * point.
 */
public class FamilyExpressTransitFragment$4$3$AjcClosure1 extends AroundClosure {
    public FamilyExpressTransitFragment$4$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FamilyExpressTransitFragment$4$3.onClick_aroundBody0((FamilyExpressTransitFragment$4$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
