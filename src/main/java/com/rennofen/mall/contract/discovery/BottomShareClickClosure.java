/*
 * Defers the share-button click for the click advice: run unpacks listener, view and join point
 * from state, in that order, and calls BottomShareClickListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomShareClickClosure extends AroundClosure {
    public BottomShareClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BottomShareClickListener.onClickBody((BottomShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
