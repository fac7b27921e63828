/*
 * Closure that LimitClickAspectJ runs when it lets a goods-row click proceed. It calls handleClick
 * with the listener, view and join point stored in state and ignores its own argument.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AspectJ 点击切面闭包
 */
public class OrderDetailsGoodsClickListenerAjcClosure1 extends AroundClosure {
    public OrderDetailsGoodsClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderDetailsGoodsClickListener.handleClick((OrderDetailsGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
