/*
 * Carries the listener, clicked view and join point in a state array and, when the aspect
 * proceeds, calls OpenCardClickListener.onClickAroundBody with them and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Describe: OpenCardClickListener点击切面环绕闭包
 */

public class OpenCardClickClosure extends AroundClosure {
    public OpenCardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] varargs) {
        Object[] state = this.state;

        OpenCardClickListener.onClickAroundBody((OpenCardClickListener) state[0],
                (View) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
