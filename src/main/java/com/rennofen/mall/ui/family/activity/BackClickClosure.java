/*
 * Carries the back click's listener, view and join point as closure state; when the around advice
 * proceeds, run unpacks them and finishes the activity through the listener.
 */
package com.rennofen.mall.ui.family.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.finally_onClick_body((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
