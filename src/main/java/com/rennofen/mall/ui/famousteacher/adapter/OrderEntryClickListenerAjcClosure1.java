package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FTSelGoodsPopup$1$AjcClosure1 extends AroundClosure {
    public FTSelGoodsPopup$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Takes the state array built in the order handler: listener, view, join point, in that
        // order.
        Object[] objArr2 = this.state;
        FTSelGoodsPopup$1.onClickBody((FTSelGoodsPopup$1) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
