/*
 * Around-closure that takes the listener, view and join point out of its state array and runs
 * DescClickListener's click body, returning null.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DescClickAjcClosure1 extends AroundClosure {
    public DescClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DescClickListener.onClick_aroundBody0((DescClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
