/*
 * Closure that the aspect invokes to run BreakfastOrderStoreCheckClickListener.doClick for a
 * checkbox tap.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastOrderStoreCheckClickListenerAjcClosure1 extends AroundClosure {
    public BreakfastOrderStoreCheckClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakfastOrderStoreCheckClickListener outerInstance = ((BreakfastOrderStoreCheckClickListener) state[0]);
        View v = (View) state[1];
        JoinPoint thisJoinPoint = (JoinPoint) state[2];
        outerInstance.doClick(v, thisJoinPoint);
        return null;
    }
}
