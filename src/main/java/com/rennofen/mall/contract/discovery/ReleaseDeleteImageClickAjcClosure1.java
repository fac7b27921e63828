/*
 * Closure the click advice calls: run unpacks listener, view and join point from state in that
 * order and calls ReleaseDeleteImageClick.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseDeleteImageClickAjcClosure1 extends AroundClosure {
    public ReleaseDeleteImageClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReleaseDeleteImageClick.onClickBody((ReleaseDeleteImageClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
