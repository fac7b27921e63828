/*
 * Holds the activity, clicked view and join point as its state; when the around-advice proceeds,
 * run ignores its own args and passes those three to ReleaseActivity.handleClick.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseActivityClickClosure extends AroundClosure {

    public ReleaseActivityClickClosure(Object[] agrs) {
        super(agrs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = ((Object[]) this.state);
        ReleaseActivity.handleClick((ReleaseActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
