/*
 * Keeps the listener, the tapped view and the join point in its state array, at indices 0, 1 and
 * 2. run unpacks them in that order to call FeedbackAddImageClickListener.onClick_aroundBody0,
 * ignores its own argument and always returns null.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackAddImageClickListenerAjcClosure1 extends AroundClosure {
    public FeedbackAddImageClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FeedbackAddImageClickListener.onClick_aroundBody0((FeedbackAddImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
