/*
 * Carries the listener, view and join point into the aspect's around advice; run unpacks them from
 * state in that order, calls onClickBody, and returns null because onClick is void.
 */
package com.rennofen.mall.contract.famousteacher;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassHeadClickClosure extends AroundClosure {

    public GrowgrassHeadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] objects) {
        GrowgrassHeadClickListener listener = (GrowgrassHeadClickListener) this.state[0];
        View view = (View) this.state[1];
        JoinPoint tjp = (JoinPoint) this.state[2];
        GrowgrassHeadClickListener.onClickBody(listener, view, tjp);
        return null;
    }
}
