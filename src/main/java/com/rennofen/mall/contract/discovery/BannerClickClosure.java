/*
 * Holds a banner click's listener, view and join point so that LimitClickAspectJ can later run
 * BannerClickListener.onClickBody with them unpacked.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class BannerClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public BannerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BannerClickListener.onClickBody((BannerClickListener)state[0], (View)state[1], (JoinPoint)state[2] );
        return null;
    }
}
