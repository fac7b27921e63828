/*
 * Around-advice closure that proceeds to the floating-restore click: run ignores args, calls
 * onClick on the listener in state[0] with the View in state[1], and returns null.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FloatingRestoreListenerAjcClosure1 extends AroundClosure {
    public FloatingRestoreListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((FloatingRestoreListener) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
