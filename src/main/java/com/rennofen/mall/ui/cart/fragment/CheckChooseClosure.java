/*
 * Holds the listener, clicked view and join point so that LimitClickAspectJ's around advice can
 * run CheckChooseListener.onClickAroundBody when it lets the click through.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckChooseClosure extends AroundClosure {
    public CheckChooseClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] parameters) {
        Object[] state = this.state;
        CheckChooseListener.onClickAroundBody((CheckChooseListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
