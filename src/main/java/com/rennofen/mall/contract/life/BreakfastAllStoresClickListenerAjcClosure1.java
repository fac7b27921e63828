/*
 * Lets the click aspect run the all-stores click action. Its run unpacks the listener, view and
 * join point stored by the constructor and calls onClickBody with them.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastAllStoresClickListenerAjcClosure1 extends AroundClosure {
    public BreakfastAllStoresClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakfastAllStoresClickListener.onClickBody((BreakfastAllStoresClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
