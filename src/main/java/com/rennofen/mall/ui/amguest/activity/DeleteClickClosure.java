/*
 * Carries a delete click from LimitClickAspectJ's advice back to the listener. run unpacks the
 * state as listener, view and join point, calls onClickAroundBody, ignores args and returns null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteAddressClickListener.onClickAroundBody((DeleteAddressClickListener) state[0],
                ((View) (state[1])),
                ((JoinPoint) state[2]));
        return null;
    }
}
