/*
 * Carries the activity, the clicked view and the join point captured in onClick. When the click
 * aspect proceeds, run reads them by index 0, 1 and 2, calls AMGuestBalanceActivity.handleClick,
 * and returns null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AMGuestBalanceActivityAjcClosure1 extends AroundClosure {
    public AMGuestBalanceActivityAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        AMGuestBalanceActivity activity = (AMGuestBalanceActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        AMGuestBalanceActivity.handleClick(activity, view, joinPoint);
        return null;
    }

}
