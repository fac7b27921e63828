/*
 * Holds the listener, the clicked view and the join point as state, so the click aspect can carry
 * out the click later through run().
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscribeItemClickClosure extends AroundClosure {
    public SubscribeItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.rennofen.mall.ui.facial.activity.SubscribeItemClickListener listener = (com.rennofen.mall.ui.facial.activity.SubscribeItemClickListener) state[0];
        android.view.View v = (android.view.View) state[1];
        // Indexes 0, 1 and 2 of state must match the array built in
        // SubscribeItemClickListener.onClick.
        com.rennofen.mall.ui.facial.activity.SubscribeItemClickListener.onClickBody(listener, v, (JoinPoint) state[2]);
        return null;
    }
}
