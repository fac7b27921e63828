/*
 * Carries a close-icon click from the aspect back to VideoCloseClickListener's body.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoCloseClickListenerAjcClosure1 extends AroundClosure {
    public VideoCloseClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the array given to the constructor, not the run argument; it must stay in the
        // order onClick packs it: listener, view, then join point.
        Object[] state = this.state;
        VideoCloseClickListener.onClick_aroundBody0(
                // state of target (i.e. "this")
                (VideoCloseClickListener)state[0],
                // arguments required by original method
                (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
