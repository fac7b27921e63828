package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the clear button's original click body when the aspect's around advice proceeds.
 */
public class StoreClassifyActivity$4$AjcClosure1 extends AroundClosure {
    public StoreClassifyActivity$4$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the clicked view and the join point, in the order the listener
        // packs them.
        Object[] state = this.state;
        StoreClassifyActivity$4 listener = (StoreClassifyActivity$4) state[0];
        StoreClassifyActivity$4.onClick_aroundBody0(listener, (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
