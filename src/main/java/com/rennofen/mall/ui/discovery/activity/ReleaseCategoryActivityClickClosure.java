/*
 * Holds the activity, clicked view and join point so that, when LimitClickAspectJ's around-advice
 * proceeds, run hands them to ReleaseCategoryActivity.handleClick and returns null.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseCategoryActivityClickClosure extends AroundClosure {

    public ReleaseCategoryActivityClickClosure(Object[] agrs) {
        super(agrs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        ReleaseCategoryActivity.handleClick((ReleaseCategoryActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
