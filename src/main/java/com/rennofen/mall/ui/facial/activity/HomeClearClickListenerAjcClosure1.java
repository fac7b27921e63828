package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This runs the body of FacialSearchActivity$8's onClick when the aspect proceeds, unpacking the
 * receiver, view and join point.
 */
public class FacialSearchActivity$8$AjcClosure1  extends AroundClosure {

    public FacialSearchActivity$8$AjcClosure1(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FacialSearchActivity$8.onClick_aroundBody0((FacialSearchActivity$8) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
