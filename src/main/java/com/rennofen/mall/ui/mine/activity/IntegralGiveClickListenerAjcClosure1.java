/*
 * Runs IntegralGiveClickListener.onClickBody later, when the around advice proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntegralGiveClickListenerAjcClosure1 extends AroundClosure {
    public IntegralGiveClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] _state) {
        Object[] state = this.state;
        // Uses the stored state and ignores _state. The index order is fixed by the array built in
        // onClick.
        IntegralGiveClickListener.onClickBody((IntegralGiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
