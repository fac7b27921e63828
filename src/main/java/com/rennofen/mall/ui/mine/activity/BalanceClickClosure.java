/*
 * Bridges the aspect back to MyBalanceActivity. The state array built in the activity's onClick is
 * unpacked as activity, view and join point, in that order, and passed to handleViewClick.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the balance page click body once the aspect proceeds.
public class BalanceClickClosure extends AroundClosure {
    public BalanceClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyBalanceActivity.handleViewClick((MyBalanceActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
