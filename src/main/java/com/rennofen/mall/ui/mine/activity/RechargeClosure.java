/*
 * Carries the recharge-button listener, view and join point into the around advice; when the
 * advice proceeds, run passes them to RechargeClickListener.onClickBody and returns null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RechargeClosure extends AroundClosure {
    public RechargeClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        OneCardInfoActivity.RechargeClickListener.onClickBody((OneCardInfoActivity.RechargeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
