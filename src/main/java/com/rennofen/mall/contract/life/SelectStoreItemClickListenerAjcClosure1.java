/*
 * A closure handed to LimitClickAspectJ.aroundClick by SelectStoreItemClickListener. When run, it
 * ignores its argument and calls onClick_aroundBody0 with the stored state.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectStoreItemClickListenerAjcClosure1 extends AroundClosure {

    public SelectStoreItemClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        SelectStoreItemClickListener.onClick_aroundBody0((SelectStoreItemClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
