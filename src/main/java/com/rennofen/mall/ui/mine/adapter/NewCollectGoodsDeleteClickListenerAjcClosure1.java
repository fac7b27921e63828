/*
 * Closure that the around advice runs when it proceeds. run ignores its argument array and unpacks
 * the constructor state (listener at 0, view at 1, join point at 2) into
 * NewCollectGoodsDeleteClickListener.handleClick.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class NewCollectGoodsDeleteClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public NewCollectGoodsDeleteClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        NewCollectGoodsDeleteClickListener.handleClick((NewCollectGoodsDeleteClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
