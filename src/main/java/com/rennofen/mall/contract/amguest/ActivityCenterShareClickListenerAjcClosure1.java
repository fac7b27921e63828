/*
 * Runs the share listener's click body with the stored listener, view and join point, unpacked in
 * the order onClick packed them. The run argument is ignored.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityCenterShareClickListenerAjcClosure1 extends AroundClosure {
    public ActivityCenterShareClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityCenterShareClickListener.onClick_aroundBody0((ActivityCenterShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
