/*
 * Carries the clear-icon click into LimitClickAspectJ's around advice; running it empties
 * OrderListSearchActivity's search box through OrderListSearchClearListener.clearSearchText.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderListSearchClearClosure extends AroundClosure {
    public OrderListSearchClearClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        // Indexes 0, 1 and 2 must hold the listener, view and join point, matching the array that
        // OrderListSearchClearListener.onClick builds, or the casts fail.
        Object[] state = this.state;
        OrderListSearchClearListener.clearSearchText((OrderListSearchClearListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
