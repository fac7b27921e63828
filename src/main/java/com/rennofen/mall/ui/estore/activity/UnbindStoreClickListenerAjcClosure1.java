/*
 * Closure for LimitClickAspectJ's around advice. run unpacks the listener, view and join point
 * from its state array, calls onClick_aroundBody0, and returns null.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbindStoreClickListenerAjcClosure1 extends AroundClosure {
    public UnbindStoreClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnbindStoreClickListener.onClick_aroundBody0((UnbindStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
