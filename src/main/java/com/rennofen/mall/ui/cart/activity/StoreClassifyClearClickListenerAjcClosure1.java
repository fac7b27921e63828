/*
 * Carries one clear-icon click into LimitClickAspectJ and performs the clear when run. run ignores
 * its args parameter and reads this.state in the order onClick packed it: listener, view, join
 * point.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClassifyClearClickListenerAjcClosure1 extends AroundClosure {
    public StoreClassifyClearClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreClassifyClearClickListener listener = (StoreClassifyClearClickListener) state[0];
        StoreClassifyClearClickListener.onClick_aroundBody0(listener, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
