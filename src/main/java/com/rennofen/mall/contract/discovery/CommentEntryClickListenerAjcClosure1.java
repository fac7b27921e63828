package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Carries click state for CommentEntryClickListener. Slots are, in order, the
 * listener, the view and the join point.
 */
public class CommentEntryClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public CommentEntryClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run's own args parameter is unused; only the state array given to the constructor
        // reaches onClickBody.
        CommentEntryClickListener.onClickBody((CommentEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
