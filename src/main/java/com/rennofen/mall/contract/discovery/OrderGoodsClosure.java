/*
 * Adapts the order-goods click body to an AspectJ around closure; proceeding through it calls
 * OrderGoodsListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderGoodsClosure extends AroundClosure {
    public OrderGoodsClosure(Object[] argv) {
        super(argv);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts follow the state order listener, view, join point.
        OrderGoodsListener.onClickBody((OrderGoodsListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
