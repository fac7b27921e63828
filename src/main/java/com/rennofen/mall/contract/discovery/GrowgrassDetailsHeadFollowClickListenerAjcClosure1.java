/*
 * Carries the follow listener's click body into the around advice: run unpacks the constructor's
 * array and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassDetailsHeadFollowClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsHeadFollowClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        // Entries are read as listener, view and join point, the order used when the listener
        // builds its args array.
        Object[] state = ((Object[]) this.state);
        GrowgrassDetailsHeadFollowClickListener.onClick_aroundBody0((GrowgrassDetailsHeadFollowClickListener) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
