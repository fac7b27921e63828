/*
 * Carries a StorePickupClickListener, the clicked View and the JoinPoint. When the AspectJ advice
 * proceeds this closure, run passes them, in that order, to StorePickupClickListener.onClickBody.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StorePickupClickClosure extends AroundClosure {
    public StorePickupClickClosure(Object[] argsObj) {
        super(argsObj);
    }

    @Override
    public Object run(Object[] state) {
        StorePickupClickListener.onClickBody((StorePickupClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
