/*
 * Holds the listener, view and join point of one disagree tap; run ignores its argument, passes
 * the stored state to DisagreeClickListener.onClickAroundBody and returns null.
 */
package com.rennofen.mall.contract;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DisagreeClickListenerAjcClosure1 extends AroundClosure {

    public DisagreeClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DisagreeClickListener.onClickAroundBody((DisagreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
