/*
 * Resumes a title-bar centre click that LimitClickAspectJ lets through by calling
 * TitleBarCenterClickListener.handleClick.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class TitleBarCenterClickClosure extends org.aspectj.runtime.internal.AroundClosure {

    @Override
    public Object run(Object[] args) {
        // Index order must match TitleBarCenterClickListener.onClick: listener, view, join point.
        Object[] state = (Object[]) this.state;
        TitleBarCenterClickListener.handleClick(
                (TitleBarCenterClickListener) state[0],
                (View) state[1],
                ((JoinPoint) state[2]));
        return null;
    }

    public TitleBarCenterClickClosure(Object[] state) {
        super(state);
    }
}
