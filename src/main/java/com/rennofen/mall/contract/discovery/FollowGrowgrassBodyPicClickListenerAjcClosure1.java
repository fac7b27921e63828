/*
 * Closure passed to LimitClickAspectJ.aroundClick. Its state holds the listener, the view and the
 * join point, in that order.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowGrowgrassBodyPicClickListenerAjcClosure1 extends AroundClosure {
    public FollowGrowgrassBodyPicClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args and runs the click body with the captured state, returning null.
        FollowGrowgrassBodyPicClickListener.onClick_aroundBody0((FollowGrowgrassBodyPicClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
