package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the aspect calls to run the refund click body, with the state in the order listener,
 * view, join point.
 */
public class RefundClickClosure extends AroundClosure {
    public RefundClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The order of the casts must match the state array built in RefundClickListener.onClick.
        RefundClickListener.onClickAroundBody((RefundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
