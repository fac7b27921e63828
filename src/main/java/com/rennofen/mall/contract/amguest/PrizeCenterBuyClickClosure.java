/*
 * AspectJ closure that carries the buy-click arguments into the aspect and, when the aspect
 * proceeds, runs the real click body.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PrizeCenterBuyClickClosure extends AroundClosure {
    public PrizeCenterBuyClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        // state holds the array given to the constructor in the order listener, view, join point,
        // which must match the array PrizeCenterBuyClickListener.onClick builds.
        Object[] objArr2 = this.state;
        PrizeCenterBuyClickListener.onClickAroundBody((PrizeCenterBuyClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
