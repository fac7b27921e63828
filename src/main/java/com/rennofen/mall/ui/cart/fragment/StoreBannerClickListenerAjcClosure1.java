package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the banner click body once the aspect around onClick proceeds.
 */
public class StoreBannerClickListenerAjcClosure1 extends AroundClosure {
    public StoreBannerClickListenerAjcClosure1(Object[] objectArr) {
        super(objectArr);
    }

    @Override
    public Object run(Object[] objectArr) {
        Object[] objectArr2 = this.state;
        // state holds the listener, the view and the join point, in that order.
        StoreBannerClickListener.onClickBody((StoreBannerClickListener) objectArr2[0], (View) objectArr2[1], (JoinPoint) objectArr2[2]);
        return null;
    }
}
