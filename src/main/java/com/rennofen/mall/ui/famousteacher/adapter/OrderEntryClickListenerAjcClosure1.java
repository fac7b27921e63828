package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderEntryClickListenerAjcClosure1 extends AroundClosure {
    public OrderEntryClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Takes the state array built in the order handler: listener, view, join point, in that
        // order.
        Object[] objArr2 = this.state;
        OrderEntryClickListener.onClickBody((OrderEntryClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
