/*
 * Closure for a tap on rl_gz. run unpacks listener, view and join point from state in that order,
 * calls onClickBody and returns null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassHeadFollowAjcClosure extends AroundClosure {
    public GrowgrassHeadFollowAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        GrowgrassHeadFollowListener.onClickBody((GrowgrassHeadFollowListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
