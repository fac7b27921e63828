/*
 * Carries a body-item click into the click advice: run unpacks the listener, view and join point
 * from state, in that order, and calls BodyItemClickListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BodyItemClickClosure extends AroundClosure {
    public BodyItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BodyItemClickListener.onClickBody((BodyItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
