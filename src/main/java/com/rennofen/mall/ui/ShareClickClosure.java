/*
 * Carries the listener, clicked view and join point through a click aspect, and runs the share
 * listener's click body with them when the aspect proceeds.
 */
package com.rennofen.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {

    public ShareClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order must match the array built in ShareClickListener.onClick.
        ShareClickListener.onClickAroundBody((ShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
