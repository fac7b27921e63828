/*
 * Runs the click body for the aspect: state holds the activity, the view and the join point, in
 * the order of the args array that onClick builds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyInformationActivityAjcClosure1 extends AroundClosure {
    public MyInformationActivityAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyInformationActivity.onClick_aroundBody0((MyInformationActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
