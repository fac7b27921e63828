/*
 * Closure given to LimitClickAspectJ for bottom-bar taps. run ignores its args, calls
 * GrowgrassDetailsActivity.handleViewClick with the activity, view and join point from state[0] to
 * state[2], and returns null.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickClosure extends AroundClosure {

    public ViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        GrowgrassDetailsActivity.handleViewClick((GrowgrassDetailsActivity) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
