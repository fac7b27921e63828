/*
 * Closure passed to LimitClickAspectJ.aroundClick; running it calls onClick_aroundBody0 with the
 * listener, view and join point, stored in that order by UnBindStoreCheckClickListener.onClick,
 * and returns null.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnBindStoreCheckClickListenerAjcClosure1 extends AroundClosure {
    public UnBindStoreCheckClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnBindStoreCheckClickListener.onClick_aroundBody0((UnBindStoreCheckClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
