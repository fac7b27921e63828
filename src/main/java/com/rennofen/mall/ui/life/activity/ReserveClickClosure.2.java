package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect calls to run the reserve click body; the state holds the listener, the view
 * and the join point, in that order.
 */
public class ReserveClickClosure extends AroundClosure {
    public ReserveClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the casts must match the state array built in ReserveClickListener.onClick.
        ReserveClickListener.onClickAroundBody((ReserveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
