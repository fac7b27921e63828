/*
 * AspectJ around-closure for PickupLocationClickListener. When the advice proceeds, it unpacks
 * listener, view and join point and runs the click body, always returning null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PickupLocationClickClosure extends AroundClosure {
    public PickupLocationClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts rely on the array order built in PickupLocationClickListener.onClick.
        PickupLocationClickListener.onClickBody((PickupLocationClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
