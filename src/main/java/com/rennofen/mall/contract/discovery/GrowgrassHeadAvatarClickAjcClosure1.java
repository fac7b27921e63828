/*
 * Closure for the click aspect. run pulls listener, view and join point out of the stored array in
 * onClick's order, calls GrowgrassHeadAvatarClick.handleClick, and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassHeadAvatarClickAjcClosure1 extends AroundClosure {
    public GrowgrassHeadAvatarClickAjcClosure1(Object[] store) {
        super(store);
    }

    @Override
    public Object run(Object[] args) {
        Object[] new_store = this.state;
        GrowgrassHeadAvatarClick.handleClick((GrowgrassHeadAvatarClick) new_store[0], (View) new_store[1], (JoinPoint) new_store[2]);
        return null;
    }
}
