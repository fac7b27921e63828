/*
 * Carries the click body of the avatar listener into the around advice: run reads the array given
 * to the constructor and calls onClick_aroundBody0 with its three entries.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassDetailsHeadAvatarClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsHeadAvatarClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public java.lang.Object run(Object[] args) {
        // The order listener, view, join point must match the args array built in the listener's
        // onClick; the run parameter is ignored.
        Object[] state = ((Object[]) this.state);
        GrowgrassDetailsHeadAvatarClickListener.onClick_aroundBody0((GrowgrassDetailsHeadAvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2] );
        return null;
    }
}
