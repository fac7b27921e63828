package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the state array (listener, view, join point) for the play click aspect; run ignores its
 * arguments, calls PlayClickListener.onClickAroundBody0 with the unpacked state and returns null.
 */
public class PlayClickClosure extends AroundClosure {
    public PlayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        PlayClickListener.onClickAroundBody0((PlayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
