/*
 * Lets the click aspect run the store row action. Its run unpacks the listener, view and join
 * point stored at construction and calls onClickBody.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastStoreItemClickListenerAjcClosure1 extends AroundClosure {
    public BreakfastStoreItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BreakfastStoreItemClickListener.onClickBody((BreakfastStoreItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
