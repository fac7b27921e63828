/*
 * Closure for an upvote tap. run reads listener, view and join point from state in that order,
 * calls the listener's onClickBody and returns null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassBottomLikeAjcClosure extends AroundClosure {
    public GrowgrassBottomLikeAjcClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        GrowgrassBottomLikeListener.onClickBody((GrowgrassBottomLikeListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
