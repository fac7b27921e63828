/*
 * Carries the single-picture listener's click body into the around advice: run unpacks the
 * constructor's array and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassDetailsSinglePicClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsSinglePicClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        // Entries are listener, view and join point, matching the order of the args array built in
        // onClick.
        Object[] state = ((Object[]) this.state);
        GrowgrassDetailsSinglePicClickListener.onClick_aroundBody0((GrowgrassDetailsSinglePicClickListener) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
