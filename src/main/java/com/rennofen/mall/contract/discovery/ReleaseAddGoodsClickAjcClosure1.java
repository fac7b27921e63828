/*
 * Closure the click advice calls to run the handler: run takes the listener, view and join point
 * from state in that order and calls ReleaseAddGoodsClick.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseAddGoodsClickAjcClosure1 extends AroundClosure {
    public ReleaseAddGoodsClickAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReleaseAddGoodsClick.onClickBody((ReleaseAddGoodsClick) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
