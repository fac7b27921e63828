/*
 * Runs the receive listener's click body with the listener, view and join point stored at
 * construction. The array given to run is not read, and the result is null.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityCenterReceiveClickListenerAjcClosure1 extends AroundClosure {
    public ActivityCenterReceiveClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ActivityCenterReceiveClickListener.onClick_aroundBody0((ActivityCenterReceiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
