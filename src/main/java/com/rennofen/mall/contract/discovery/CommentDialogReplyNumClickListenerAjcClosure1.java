/*
 * Closure that ignores run's parameter, casts state slots 0 to 2 to listener, View and JoinPoint,
 * and calls handleClick.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class CommentDialogReplyNumClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public CommentDialogReplyNumClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentDialogReplyNumClickListener.handleClick((CommentDialogReplyNumClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
