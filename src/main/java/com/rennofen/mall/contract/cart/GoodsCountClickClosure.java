/*
 * AspectJ around-closure for GoodsCountClickListener. It unpacks listener, view and join point
 * from its state, runs the click body, and returns null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsCountClickClosure extends AroundClosure {
    public GoodsCountClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts rely on the array order built in GoodsCountClickListener.onClick.
        GoodsCountClickListener.onClickBody((GoodsCountClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
