/*
 * Bridges the delete-icon click to its handler: the around advice runs this closure, which unpacks
 * the captured state and calls ReturnApplyDeleteClickListener.handleDeleteClick.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnApplyDeleteClickClosure extends AroundClosure {
    public ReturnApplyDeleteClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        // The state array order (listener, view, join point) must match the one built in onClick,
        // because each slot is cast by position.
        ReturnApplyDeleteClickListener.handleDeleteClick((ReturnApplyDeleteClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
