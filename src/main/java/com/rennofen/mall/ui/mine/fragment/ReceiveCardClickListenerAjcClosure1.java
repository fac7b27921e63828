/*
 * Carries the listener, view and join point packed by ReceiveCardClickListener.onClick and, when
 * the advice proceeds, passes them back to onClick_aroundBody0. The args array is ignored, and
 * null is returned because the click handler returns nothing.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveCardClickListenerAjcClosure1 extends AroundClosure {

    public ReceiveCardClickListenerAjcClosure1(Object[] AjcUnusedParam) {
        super(AjcUnusedParam);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        ReceiveCardClickListener.onClick_aroundBody0(
                (ReceiveCardClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
