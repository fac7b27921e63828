/*
 * Bridges the add-tile click to its handler: the around advice runs this closure, which unpacks
 * the state captured in onClick and calls ReturnApplyAddClickListener.handleAddClick.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnApplyAddClickClosure extends AroundClosure {
    public ReturnApplyAddClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The argument is ignored and the captured state is read instead, so its order (listener,
        // view, join point) must match the array built in onClick; null is returned because the
        // handler is void.
        ReturnApplyAddClickListener.handleAddClick((ReturnApplyAddClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
