package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the goods click body when the aspect lets the click go ahead.
 */
public class GoodsEntryClickListenerAjcClosure1 extends AroundClosure {
    public GoodsEntryClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Takes the state array built in the goods handler: listener, view, join point, in that
        // order.
        Object[] objArr2 = this.state;
        GoodsEntryClickListener.onClickBody((GoodsEntryClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
