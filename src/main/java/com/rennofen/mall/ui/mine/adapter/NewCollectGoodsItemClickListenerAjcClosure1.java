/*
 * Closure the around advice runs when it proceeds. run ignores its arguments and passes the stored
 * listener, view and join point, in that order, to NewCollectGoodsItemClickListener.handleClick.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class NewCollectGoodsItemClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public NewCollectGoodsItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        NewCollectGoodsItemClickListener.handleClick((NewCollectGoodsItemClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
