package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure that runs the spec click body when the around advice proceeds
public class StandardsCheckChooseListenerAjcClosure1 extends AroundClosure {
    /**
     * The state array holds the listener, the clicked view and the join point, in that order.
     */
    public StandardsCheckChooseListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array stored at construction; the args passed to run are not used.
        Object[] state = (Object[]) this.state;
        // If the order of the array changes, these casts fail with ClassCastException.
        StandardsCheckChooseListener.onClickBody((StandardsCheckChooseListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // onClickBody returns nothing, so the aspect gets null back.
        return null;
    }
}
