package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that calls the real click body of LayoutStaggeredGridClickListener from the state array
 * built in its onClick.
 */
public class LayoutStaggeredGridClickListenerAjcClosure1
        extends AroundClosure {
    /**
     * state holds the {listener, view, join point} array from onClick. run reads only state and
     * never its own argument.
     */
    public LayoutStaggeredGridClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes must match the order {this, view, point} in which the listener builds the
        // array.
        LayoutStaggeredGridClickListener.onClickBody((LayoutStaggeredGridClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
