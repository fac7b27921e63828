/*
 * Carries the listener, clicked view and join point through a click aspect, and runs the refresh
 * listener's click body with them when the aspect proceeds.
 */
package com.rennofen.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RefreshClickClosure extends AroundClosure {

    public RefreshClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in RefreshClickListener.onClick.
        RefreshClickListener.onClickAroundBody((RefreshClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
