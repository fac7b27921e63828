/*
 * AspectJ around-closure used by AddressChooseClickListener. When the advice proceeds, it unpacks
 * the state array and runs the listener's click body, then returns null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressChooseClickClosure extends AroundClosure {
    public AddressChooseClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts rely on the order [listener, view, join point] built in
        // AddressChooseClickListener.onClick.
        AddressChooseClickListener.onClickBody((AddressChooseClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
