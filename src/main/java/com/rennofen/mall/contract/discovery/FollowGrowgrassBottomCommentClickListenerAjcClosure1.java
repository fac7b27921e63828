/*
 * Closure passed to LimitClickAspectJ.aroundClick for the comment click. Its state holds the
 * listener, the view and the join point.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowGrowgrassBottomCommentClickListenerAjcClosure1 extends AroundClosure {
    public FollowGrowgrassBottomCommentClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is unused; the captured state supplies the call, and the method returns null.
        FollowGrowgrassBottomCommentClickListener.onClick_aroundBody0((FollowGrowgrassBottomCommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
