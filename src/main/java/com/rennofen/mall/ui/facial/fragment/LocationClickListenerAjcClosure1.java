/*
 * Closure handed to the click aspect. run ignores its args, calls
 * LocationClickListener.onClick_aroundBody0 with the listener, view and join point captured in
 * state, and returns null.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LocationClickListenerAjcClosure1 extends AroundClosure {
    public LocationClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LocationClickListener.onClick_aroundBody0((LocationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
