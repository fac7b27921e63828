/*
 * Holds the arguments of IntegralBackClickListener.onClick and replays its body when the around
 * advice proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntegralBackClickListenerAjcClosure1 extends AroundClosure {
    public IntegralBackClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        // Reads the state stored at construction, not _state. Slots 0, 1 and 2 hold the listener,
        // the view and the join point.
        IntegralBackClickListener.onClickBody((IntegralBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
