package com.rennofen.mall.ui.tim.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure the limit-click advice runs to reach the real click; its state is listener, view, join
 * point.
 */
public class ChatShopClickListenerAjcClosure1 extends AroundClosure {
    public ChatShopClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // Unpacks the listener, view and join point packed by ChatShopClickListener.onClick and runs
        // the click body.
        ChatShopClickListener.onClick_aroundBody0((ChatShopClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        // Void body, so there is nothing to return to the advice.
        return null;
    }
}
