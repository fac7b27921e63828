/*
 * When run, replays the stored state (listener, view, join point) into
 * MediaDetailClickListener.onClickBody; the args passed to run are not used, and the result is
 * always null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MediaDetailClickListenerClosure1 extends AroundClosure {
    public MediaDetailClickListenerClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MediaDetailClickListener.onClickBody((MediaDetailClickListener)state[0],(View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
