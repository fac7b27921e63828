/*
 * Closure passed to LimitClickAspectJ.aroundClick for the header-row click. Its state holds the
 * listener, the view and the join point.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowGrowgrassHeadItemClickListenerAjcClosure1 extends AroundClosure {
    public FollowGrowgrassHeadItemClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The arguments to run are unused; the captured state supplies them, and null is returned.
        FollowGrowgrassHeadItemClickListener.onClick_aroundBody0((FollowGrowgrassHeadItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
