/*
 * Closure that the LimitClickAspectJ around advice runs to execute the comment listener's click
 * body. run ignores its argument and unpacks the listener, the view and the join point, in that
 * order, from the state array given at construction.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectQuestionCommentClickListenerAjcClosure1 extends AroundClosure {
    public CollectQuestionCommentClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectQuestionCommentClickListener.onClick_aroundBody0((CollectQuestionCommentClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
