/*
 * Carries the time-picker listener, view and join point into the around advice; when the advice
 * proceeds, run passes them to SelectTimeClickListener.onClickBody and returns null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeClosure extends AroundClosure {
    public SelectTimeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OneCardInfoActivity.SelectTimeClickListener.onClickBody((OneCardInfoActivity.SelectTimeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
