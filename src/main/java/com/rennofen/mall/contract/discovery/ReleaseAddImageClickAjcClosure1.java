/*
 * Closure the click advice calls: run unpacks listener, view and join point from state in that
 * order and calls ReleaseAddImageClick.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseAddImageClickAjcClosure1 extends AroundClosure {
    public ReleaseAddImageClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReleaseAddImageClick.onClickBody((ReleaseAddImageClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
