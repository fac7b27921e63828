/*
 * Carries a ReturnToLifeClickListener click through the click aspect: run takes listener, view and
 * join point from state in the order onClick packed them, and calls performClick.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnToLifeClickClosure extends AroundClosure {
    public ReturnToLifeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnToLifeClickListener.performClick((ReturnToLifeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
