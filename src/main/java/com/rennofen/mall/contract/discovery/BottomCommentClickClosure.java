/*
 * Lets the click advice run a deferred comment-button click: run takes the listener, view and join
 * point from state, in that order, and calls BottomCommentClickListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomCommentClickClosure extends AroundClosure {
    public BottomCommentClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BottomCommentClickListener.onClickBody((BottomCommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
