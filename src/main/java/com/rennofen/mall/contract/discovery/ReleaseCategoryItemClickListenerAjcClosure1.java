/*
 * Keeps the listener, the clicked view and the join point in its state array so the aspect can run
 * the real click body later. run ignores its own args and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseCategoryItemClickListenerAjcClosure1 extends AroundClosure {
    public ReleaseCategoryItemClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReleaseCategoryItemClickListener.onClick_aroundBody0((ReleaseCategoryItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
