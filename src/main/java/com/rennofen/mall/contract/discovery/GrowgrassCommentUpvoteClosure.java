/*
 * Around closure for the comment upvote click: run ignores args and calls
 * GrowgrassCommentUpvoteListener.onClickBody with the listener, view and join point from slots 0,
 * 1 and 2.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassCommentUpvoteClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassCommentUpvoteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GrowgrassCommentUpvoteListener.onClickBody((GrowgrassCommentUpvoteListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
