/*
 * Carries the row click body into the aspect's advice: run ignores its arguments and unpacks the
 * saved state, whose order (listener, view, join point) must match the array built in onClick.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectGoodsItemClickListenerAjcClosure1 extends AroundClosure {
    public CollectGoodsItemClickListenerAjcClosure1(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectGoodsItemClickListener.onClick_aroundBody0((CollectGoodsItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
