/*
 * Closure passed to LimitClickAspectJ. Its state holds the listener, the view and the join point
 * in that order, and run unpacks them to call LeftTitleClickListener.onClickAroundBody.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftTitleClickListenerAjcClosure1 extends AroundClosure {
    public LeftTitleClickListenerAjcClosure1(Object[] states) {
        super(states);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LeftTitleClickListener.onClickAroundBody((LeftTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
