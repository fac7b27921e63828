/*
 * Passes one click's arguments to the aspect. run casts state back to listener, view and join
 * point in the order onClick packed them, calls onClickBody and ignores args.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModuleRecommendGoodsClickListenerAjcClosure1 extends AroundClosure {
    public ModuleRecommendGoodsClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModuleRecommendGoodsClickListener.onClickBody((ModuleRecommendGoodsClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
