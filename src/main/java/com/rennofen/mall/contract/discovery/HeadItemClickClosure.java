/*
 * Defers a head-item click for the click advice: run unpacks listener, view and join point from
 * state, in that order, and calls HeadItemClickListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadItemClickClosure extends AroundClosure {
    public HeadItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HeadItemClickListener.onClickBody((HeadItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
