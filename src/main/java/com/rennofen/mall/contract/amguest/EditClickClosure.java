package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the state array (listener, view, join point) for the edit click aspect; run ignores its
 * arguments, calls EditClickListener.onClickAroundBody0 with the unpacked state and returns null.
 */
public class EditClickClosure extends AroundClosure {
    public EditClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        EditClickListener.onClickAroundBody0((EditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
