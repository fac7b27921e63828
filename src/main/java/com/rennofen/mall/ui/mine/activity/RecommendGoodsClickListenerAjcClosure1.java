/*
 * Carries one click on a recommended goods item: run ignores its argument and calls
 * RecommendGoodsClickListener.onClick_aroundBody0 with the listener, view and join point at state
 * indexes 0, 1 and 2.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecommendGoodsClickListenerAjcClosure1 extends AroundClosure {
    public RecommendGoodsClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecommendGoodsClickListener.onClick_aroundBody0((RecommendGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
