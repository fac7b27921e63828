/*
 * Holds the click state for the activity's own click path: run unpacks the activity, view and join
 * point from the state array and passes them to OneCardOpenActivity.onClickBody.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 切面回调时执行点击逻辑
 */
public class OpenClickClosure extends AroundClosure {
    public OpenClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        OneCardOpenActivity.onClickBody((OneCardOpenActivity)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
