package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the aspect run the click body of ComboGoodsItemClickListener once the click is allowed.
 */
public class ComboGoodsItemClickListenerAjcClosure1 extends AroundClosure {
    public ComboGoodsItemClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Index order must match the array the creating handler builds: listener, view, join
        // point.
        Object[] objArr2 = this.state;
        ComboGoodsItemClickListener.onClickBody((ComboGoodsItemClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
