/*
 * Around closure that unpacks its state as listener, view and join point, in onClick's order. It
 * calls TipOffSubmitClickListener.onClickBody and returns null.
 */
package com.rennofen.mall.ui.live.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TipOffSubmitClickListenerAjcClosure1 extends AroundClosure {
    public TipOffSubmitClickListenerAjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objArray) {
        Object[] state = this.state;
        TipOffSubmitClickListener.onClickBody((TipOffSubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
