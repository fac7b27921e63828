/*
 * Carries the follow-text listener's click body into the around advice: run unpacks the
 * constructor's array and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassDetailsHeadFollowTextClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsHeadFollowTextClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        // The run argument is ignored; the state array from the constructor holds listener, view
        // and join point in that order.
        Object[] state = ((Object[]) this.state);
        GrowgrassDetailsHeadFollowTextClickListener.onClick_aroundBody0((GrowgrassDetailsHeadFollowTextClickListener) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
