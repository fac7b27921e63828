/*
 * Runs the description listener's click body with the listener, view and join point stored at
 * construction, in that order. The array passed to run is ignored.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityCenterDescClickListenerAjcClosure1 extends AroundClosure {
    public ActivityCenterDescClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityCenterDescClickListener.onClick_aroundBody0((ActivityCenterDescClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
