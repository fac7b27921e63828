package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that calls the real click body of LayoutSingleImageClickListener from the state array
 * built in onClick.
 */
public class LayoutSingleImageClickListenerAjcClosure1
        extends AroundClosure {
    /**
     * args is the {listener, view, join point} array from onClick and becomes state. run reads
     * only state and ignores its own argument.
     */
    public LayoutSingleImageClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order {this, view, point} used in onClick.
        LayoutSingleImageClickListener.onClick_aroundBody0((LayoutSingleImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
