/*
 * Carries the use-button listener, view and join point into the around advice; when the advice
 * proceeds, run passes them to HomeClickListener.onClickBody and returns null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeClosure extends AroundClosure {
    public HomeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OneCardInfoActivity.HomeClickListener.onClickBody((OneCardInfoActivity.HomeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
