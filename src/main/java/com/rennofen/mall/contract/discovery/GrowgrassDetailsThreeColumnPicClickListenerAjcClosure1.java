/*
 * Carries the grid listener's click body into the around advice: run unpacks the constructor's
 * array and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassDetailsThreeColumnPicClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsThreeColumnPicClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        // Reads listener, view and join point by index in the same order the listener packs them;
        // the run parameter is ignored.
        Object[] state = ((Object[]) this.state);
        GrowgrassDetailsThreeColumnPicClickListener.onClick_aroundBody0((GrowgrassDetailsThreeColumnPicClickListener) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
