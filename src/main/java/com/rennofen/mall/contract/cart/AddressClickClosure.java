/*
 * AspectJ around-closure for AddressClickListener. It unpacks [listener, view, join point] from
 * its state and runs the listener's click body, returning null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressClickClosure extends AroundClosure {
    public AddressClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts depend on the array order built in AddressClickListener.onClick.
        AddressClickListener.onClickBody((AddressClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
