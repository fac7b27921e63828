package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure for the click: replays the captured listener, view and join point into the
 * click body.
 */
public class CommentEntryClickListenerClosure1 extends AroundClosure {
    public CommentEntryClickListenerClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentEntryClickListener.onClickBody((CommentEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
