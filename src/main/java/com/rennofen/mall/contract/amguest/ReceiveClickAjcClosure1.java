/*
 * Around-closure that takes the listener, view and join point out of its state array and runs
 * ReceiveClickListener's click body, returning null.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveClickAjcClosure1 extends AroundClosure {
    public ReceiveClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReceiveClickListener.onClick_aroundBody0((ReceiveClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
