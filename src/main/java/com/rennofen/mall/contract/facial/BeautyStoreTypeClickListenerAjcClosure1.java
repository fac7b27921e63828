/*
 * Holds the listener, view and join point packed by onClick and replays the click body with them.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyStoreTypeClickListenerAjcClosure1 extends AroundClosure {
    public BeautyStoreTypeClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not the run arguments, and returns null
        // because the body is void.
        Object[] state = this.state;
        BeautyStoreTypeClickListener.onClick_aroundBody0((BeautyStoreTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
