package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the goods click body when the aspect lets the click go ahead.
 */
public class FTSelGoodsPopup$2$AjcClosure1 extends AroundClosure {
    public FTSelGoodsPopup$2$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // Takes the state array built in the goods handler: listener, view, join point, in that
        // order.
        Object[] objArr2 = this.state;
        FTSelGoodsPopup$2.onClickBody((FTSelGoodsPopup$2) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
