/*
 * Around-closure for the GoodsAdapter click path: run ignores its own argument, replays the stored
 * state array (listener, view, join point) into GoodsItemClickListener.onClickBody and returns
 * null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItemClickListenerClosure1 extends AroundClosure {
    public GoodsItemClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItemClickListener.onClickBody((GoodsItemClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
