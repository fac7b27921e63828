/*
 * Closure given to LimitClickAspectJ for right-menu taps. run ignores its args and calls
 * RightMenuClickListener.handleRightMenuClick with the listener, view and join point held in
 * state[0] to state[2].
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RightMenuClickClosure extends AroundClosure {

    public RightMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        RightMenuClickListener.handleRightMenuClick((RightMenuClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
