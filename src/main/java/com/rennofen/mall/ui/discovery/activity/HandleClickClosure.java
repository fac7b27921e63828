/*
 * Adapts the activity's click handling to an AroundClosure: run ignores its arguments and calls
 * handleClick with the activity, view and join point stored at state positions 0, 1 and 2.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleClickClosure extends AroundClosure {
    public HandleClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        GrowgrassDetailsVideoActivity.handleClick((GrowgrassDetailsVideoActivity) this.state[0],
                (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
