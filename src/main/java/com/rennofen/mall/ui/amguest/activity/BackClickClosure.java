/*
 * Wraps the back-button click body in an AspectJ around-closure so that advice can run it later.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {

    public BackClickClosure(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] params) {
        // The state order is listener, view, join point, as packed by BackClickListener.onClick;
        // run ignores its own argument and returns null because the body is void.
        Object[] state = this.state;
        BackClickListener.onClickAroundBody((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
