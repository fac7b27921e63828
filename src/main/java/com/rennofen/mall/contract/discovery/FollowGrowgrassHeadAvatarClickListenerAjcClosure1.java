/*
 * Closure passed to LimitClickAspectJ.aroundClick for the avatar click. Its state holds the
 * listener, the view and the join point.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowGrowgrassHeadAvatarClickListenerAjcClosure1 extends AroundClosure {
    public FollowGrowgrassHeadAvatarClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores args, runs the avatar body with the captured state, and returns null.
        FollowGrowgrassHeadAvatarClickListener.onClick_aroundBody0((FollowGrowgrassHeadAvatarClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
