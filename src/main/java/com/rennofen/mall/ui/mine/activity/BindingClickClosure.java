/*
 * Carries the state captured by BindingClickListener.onClick so that LimitClickAspectJ can run the
 * click body later. run ignores its argument and unpacks state as listener, view and join point.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BindingClickClosure extends AroundClosure {
    public BindingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object listener = this.state[0];
        Object view = this.state[1];
        BindingClickListener.onClickAroundBody0(((BindingClickListener)listener), ((View)view), ((JoinPoint)this.state[2]));
        return null;
    }
}
