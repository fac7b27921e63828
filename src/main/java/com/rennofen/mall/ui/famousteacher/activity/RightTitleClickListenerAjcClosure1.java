/*
 * Closure passed to LimitClickAspectJ. Its state holds the listener, the view and the join point
 * in that order, and run unpacks them to call RightTitleClickListener.onClickAroundBody.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightTitleClickListenerAjcClosure1 extends AroundClosure {
    public RightTitleClickListenerAjcClosure1(Object[] states) {
        super(states);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RightTitleClickListener.onClickAroundBody((RightTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
