/*
 * Closure that the around advice runs to carry out the status-button action. It calls
 * onClick_aroundBody0 with the listener, the view and the join point stored in its state.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class SeckillStatusClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public SeckillStatusClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array onClick builds: listener, view, then join point.
        SeckillStatusClickListener.onClick_aroundBody0((SeckillStatusClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
