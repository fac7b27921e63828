/*
 * When run, replays the stored state (listener, view, join point) into
 * MediaItemClickListener.onClickBody; the args passed to run are ignored, and the result is always
 * null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaItemClickListenerClosure1 extends AroundClosure {
    public MediaItemClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MediaItemClickListener.onClickBody((MediaItemClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
