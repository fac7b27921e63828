/*
 * Holds the listener, clicked view and join point in its state array, in that order, and when the
 * around advice runs it, unpacks them into BaseDelegateItemClickListener.onClickBody.
 */
package com.rennofen.mall.ui.main.adpater;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseDelegateItemClickClosure extends AroundClosure {
    public BaseDelegateItemClickClosure(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseDelegateItemClickListener.onClickBody((BaseDelegateItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
