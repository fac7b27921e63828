/*
 * Wraps the clear-button click body in an AspectJ around closure, so advice decides whether it
 * runs.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearClickListenerClosure extends AroundClosure {
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State slots 0, 1 and 2 are the listener, view and join point packed by
        // ClearClickListener.onClick.
        ClearClickListener.onClickBody((ClearClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }

    public ClearClickListenerClosure(Object[] args) {
        super(args);
    }
}
