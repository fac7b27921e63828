package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the goods item click body once the aspect around onClick proceeds.
 */
public class StoreGoodsClickListenerAjcClosure1 extends AroundClosure {
    public StoreGoodsClickListenerAjcClosure1(Object[] objectArr) {
        super(objectArr);
    }

    @Override
    public Object run(Object[] objectArr) {
        Object[] objectArr2 = this.state;
        // state holds the listener, the view and the join point, in that order.
        StoreGoodsClickListener.onClickBody((StoreGoodsClickListener) objectArr2[0], (View) objectArr2[1], (JoinPoint) objectArr2[2]);
        return null;
    }
}
