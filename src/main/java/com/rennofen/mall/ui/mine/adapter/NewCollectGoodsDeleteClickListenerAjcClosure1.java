package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Around-advice closure for the delete listener; it unpacks the listener, view and join point from
 * state in that order.
 */
public class NewMyCollectGoodsAdapter$2$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public NewMyCollectGoodsAdapter$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        NewMyCollectGoodsAdapter$2.handleClick((NewMyCollectGoodsAdapter$2)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
