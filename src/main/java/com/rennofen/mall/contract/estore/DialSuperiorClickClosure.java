/*
 * Closure that the click aspect's around advice invokes: run ignores its own arguments and calls
 * DialSuperiorClickListener.onClickBody with the listener, view and join point stored at
 * construction.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DialSuperiorClickClosure extends AroundClosure {
    public DialSuperiorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        DialSuperiorClickListener.onClickBody((DialSuperiorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
