/*
 * Adapts the click body to AspectJ's around-advice protocol: run unpacks listener, view and join
 * point from state and calls onClickBody.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AMGuestCenterClickClosure extends AroundClosure {

    public AMGuestCenterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AMGuestCenterClickListener.onClickBody((AMGuestCenterClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
