/*
 * Around closure for the reply click: run ignores args and calls
 * GrowgrassCommentReplyListener.onClickBody with the listener, view and join point held in slots
 * 0, 1 and 2.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GrowgrassCommentReplyClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassCommentReplyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GrowgrassCommentReplyListener.onClickBody((GrowgrassCommentReplyListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
