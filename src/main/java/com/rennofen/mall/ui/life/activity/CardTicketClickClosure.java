/*
 * Carries a CardTicketClickListener click through the click aspect: run takes listener, view and
 * join point from state in the order onClick packed them, ignores args and calls performClick.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardTicketClickClosure extends AroundClosure {
    public CardTicketClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CardTicketClickListener.performClick((CardTicketClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
