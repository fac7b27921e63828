/*
 * Replays IntegralGoodsClickListener.onClickBody with the arguments captured in onClick, once the
 * around advice proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntegralGoodsClickListenerAjcClosure1 extends AroundClosure {
    public IntegralGoodsClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 are the listener, the view and the join point, in the order onClick
        // stored them.
        IntegralGoodsClickListener.onClickBody((IntegralGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
