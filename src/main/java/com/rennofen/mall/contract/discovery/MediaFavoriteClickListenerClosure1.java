/*
 * Around-closure for the favorite tap: run ignores its own argument, replays the stored listener,
 * view and join point into MediaFavoriteClickListener.onClickBody and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaFavoriteClickListenerClosure1 extends AroundClosure {
    public MediaFavoriteClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MediaFavoriteClickListener.onClickBody((MediaFavoriteClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
