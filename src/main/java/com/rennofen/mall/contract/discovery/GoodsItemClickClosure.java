/*
 * Defers a goods-item click for the click advice: run unpacks listener, view and join point from
 * state, in that order, and calls GoodsItemClickListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItemClickClosure extends AroundClosure {
    public GoodsItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsItemClickListener.onClickBody((GoodsItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
