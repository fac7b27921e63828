/*
 * Carries a DiscountClickListener, the clicked View and the JoinPoint. When the AspectJ advice
 * proceeds this closure, run passes them, in that order, to DiscountClickListener.onClickBody.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscountClickClosure extends AroundClosure {
    public DiscountClickClosure(Object[] argsObj) {
        super(argsObj);
    }

    @Override
    public Object run(Object[] state) {
        DiscountClickListener.onClickBody((DiscountClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
