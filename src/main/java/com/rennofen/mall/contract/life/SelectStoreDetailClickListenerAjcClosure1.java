/*
 * A closure handed to LimitClickAspectJ.aroundClick by SelectStoreDetailClickListener. When run,
 * it ignores its argument and calls onClick_aroundBody0 with the stored state.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectStoreDetailClickListenerAjcClosure1 extends AroundClosure {

    public SelectStoreDetailClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        SelectStoreDetailClickListener.onClick_aroundBody0((SelectStoreDetailClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
