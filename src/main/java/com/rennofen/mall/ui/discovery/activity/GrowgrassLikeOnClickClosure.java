/*
 * Lets LimitClickAspectJ run a click on GrowgrassLikeActivity: run takes the activity, view and
 * join point stored at construction and calls GrowgrassLikeActivity.handleClick, always returning
 * null.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassLikeOnClickClosure extends AroundClosure {

    public GrowgrassLikeOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GrowgrassLikeActivity.handleClick((GrowgrassLikeActivity)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
