/*
 * Around-closure that takes the listener, view and join point out of its state array and runs
 * ShareClickListener's click body, returning null.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickAjcClosure1 extends AroundClosure {
    public ShareClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.onClick_aroundBody0((ShareClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
