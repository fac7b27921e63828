package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the select-time click body once the aspect proceeds (切面回调时执行点击逻辑).
public class SelectTimeClickClosure extends AroundClosure {
    /**
     * state holds the listener, the clicked view and the join point, in that order.
     */
    public SelectTimeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index order must match the array built in BalanceSelectTimeClickListener.onClick or
        // SelectTimeClickListener.onClick.
        if (state[0] instanceof SelectTimeClickListener) {
            SelectTimeClickListener.onClickBody((SelectTimeClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
            return null;
        }
        BalanceSelectTimeClickListener.openSelectTime((BalanceSelectTimeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
