/*
 * Around-advice closure whose run calls
 * GrowgrassDetailsTwoColumnPicClickListener.onClick_aroundBody0 with the listener, view and join
 * point held in its state.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassDetailsTwoColumnPicClickListenerAjcClosure1 extends AroundClosure {
    public GrowgrassDetailsTwoColumnPicClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // State order must stay listener, view, join point; the call returns null.
        GrowgrassDetailsTwoColumnPicClickListener.onClick_aroundBody0((GrowgrassDetailsTwoColumnPicClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
