/*
 * Holds the click state for LimitClickAspectJ's around advice and, when the advice runs it, clears
 * OrderListActivity's search box through OrderListClearListener.clearSearchText.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderListClearClosure extends AroundClosure {
    public OrderListClearClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // state must hold the listener, view and join point at indexes 0, 1 and 2, the order
        // OrderListClearListener.onClick builds; any other order fails the casts.
        Object[] state = this.state;
        OrderListClearListener.clearSearchText((OrderListClearListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
