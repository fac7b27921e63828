/*
 * Bridges a picture-tile click to its handler: the around advice runs this closure, which unpacks
 * the captured state and calls ReturnApplyPicClickListener.handlePicClick.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnApplyPicClickClosure extends AroundClosure {
    public ReturnApplyPicClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // Each slot is cast by position, so the order (listener, view, join point) must match the
        // array built in onClick.
        ReturnApplyPicClickListener.handlePicClick((ReturnApplyPicClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
