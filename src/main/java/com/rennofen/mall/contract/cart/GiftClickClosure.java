/*
 * AspectJ around-closure for GiftClickListener. It runs the listener's click body with the
 * listener, view and join point stored in its state, and returns null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GiftClickClosure extends AroundClosure {
    public GiftClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts expect the array order built in GiftClickListener.onClick.
        GiftClickListener.onClickBody((GiftClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
