package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Carries click state for GrowgrassDetailsContract$Presenter$18$1. Slots are, in order, the
 * listener, the view and the join point.
 */
public class GrowgrassDetailsContract$Presenter$18$1$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public GrowgrassDetailsContract$Presenter$18$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentEntryClickListener.onClickBody((CommentEntryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
