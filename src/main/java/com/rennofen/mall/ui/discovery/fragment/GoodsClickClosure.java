/*
 * Carries a goods-row click through the aspect's around advice. When the advice proceeds, run
 * unpacks the listener, view and join point that onClick stored, calls the listener's handleClick,
 * and returns null.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsClickClosure extends AroundClosure {
    public GoodsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsClickListener listener = (GoodsClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        GoodsClickListener.handleClick(listener, view, joinPoint);
        return null;
    }
}
