package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click body so the aspect can decide whether to run it. The state array order is
 * listener, view, join point, matching the array built in onClick.
 */
public class FTeacherHonorActivity$1$AjcClosure1 extends AroundClosure {

    public FTeacherHonorActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        FTeacherHonorActivity$1.onClick_aroundBody0(((FTeacherHonorActivity$1) state[0]), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
