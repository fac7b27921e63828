/*
 * Around-closure for TopViewClickListener: run takes the listener, clicked view and join point
 * from state indices 0, 1 and 2, calls onClickBody, ignores its own argument and returns null.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopViewClickClosure extends AroundClosure {
    public TopViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arg0) {
        Object v = state[0];
        TopViewClickListener.onClickBody((TopViewClickListener) v, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
