/*
 * Carries the listener, clicked view and join point in its state array; when the click-limiting
 * aspect proceeds, run passes them to the listener's real click body.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HonorSaveClickListenerAjcClosure1 extends AroundClosure {

    public HonorSaveClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The casts rely on the order used when HonorSaveClickListener built the array; null is
        // returned because onClick is void.
        HonorSaveClickListener.onClick_aroundBody0(((HonorSaveClickListener) state[0]), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
