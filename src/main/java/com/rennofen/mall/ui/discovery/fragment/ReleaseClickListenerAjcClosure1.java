/*
 * Holds the listener, view and join point from ReleaseClickListener.onClick. When the aspect calls
 * run, it passes them to onClick_aroundBody0 and ignores run's own arguments.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseClickListenerAjcClosure1 extends AroundClosure {

    public ReleaseClickListenerAjcClosure1(Object[] paramArgs) {
        super(paramArgs);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        ReleaseClickListener.onClick_aroundBody0((ReleaseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
