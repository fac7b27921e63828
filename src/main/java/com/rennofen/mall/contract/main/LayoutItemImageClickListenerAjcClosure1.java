/*
 * Carries the state array built in LayoutItemImageClickListener.onClick and, when the click aspect
 * proceeds, unpacks it into a call to onClickBody.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutItemImageClickListenerAjcClosure1 extends AroundClosure {
    public LayoutItemImageClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the args array built in LayoutItemImageClickListener.onClick.
        LayoutItemImageClickListener.onClickBody((LayoutItemImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click body returns void, so null is what the aspect gets back.
        return null;
    }
}
