/*
 * Holds the listener, view and join point from MyHomePageClickListener.onClick. When the aspect
 * calls run, it passes them to onClick_aroundBody0 and ignores run's own arguments.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyHomePageClickListenerAjcClosure1 extends AroundClosure {

    public MyHomePageClickListenerAjcClosure1(Object[] paramArgs) {
        super(paramArgs);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        MyHomePageClickListener.onClick_aroundBody0((MyHomePageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
