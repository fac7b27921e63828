/*
 * Carries the listener, view and join point in its state array and, when run, casts them back by
 * index 0, 1 and 2 for ClearSearchClickListener.clearSearchBody, returning null since that body
 * returns nothing.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearSearchClickListenerAjcClosure1 extends AroundClosure {
    public ClearSearchClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        ClearSearchClickListener.clearSearchBody((ClearSearchClickListener) state[0], ((View) state[1]), ((JoinPoint)state[2]));
        return null;
    }
}
