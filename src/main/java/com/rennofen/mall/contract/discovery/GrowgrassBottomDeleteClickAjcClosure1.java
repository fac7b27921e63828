/*
 * Closure for the click aspect. run reads listener, view and join point from the state array in
 * onClick's order, passes them to GrowgrassBottomDeleteClick.handleClick, and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassBottomDeleteClickAjcClosure1 extends AroundClosure {
    public GrowgrassBottomDeleteClickAjcClosure1(Object[] store) {
        super(store);
    }

    @Override
    public Object run(Object[] args) {
        Object[] new_store = this.state;
        GrowgrassBottomDeleteClick.handleClick((GrowgrassBottomDeleteClick) new_store[0], (View) new_store[1], (JoinPoint) new_store[2]);
        return null;
    }
}
