/*
 * Closure that PreviewClickListener.onClick hands to LimitClickAspectJ; running it starts the
 * preview.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewClickListenerAjcClosure1 extends AroundClosure {
    public PreviewClickListenerAjcClosure1(Object[] args) {
        super((Object[])args);
    }

    @Override
    public Object run(Object[] args) {
        // Pulls listener, view and join point from state in the order onClick stored them and
        // ignores its own argument; it returns null because the body returns nothing.
        PreviewClickListener.onClick_aroundBody0((PreviewClickListener)((PreviewClickListener)this.state[0]), (View)((View)this.state[1]), (JoinPoint)((JoinPoint)this.state[2]));
        return null;
    }
}
