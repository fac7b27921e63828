/*
 * Closure state holds the listener, the clicked view and the join point, in that order; run
 * unpacks them, calls the listener's collection handler and returns null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// 收藏
public class GrowgrassFavoriteClickClosure extends AroundClosure {
    public GrowgrassFavoriteClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        GrowgrassFavoriteClickListener.onClick_aroundBody0((GrowgrassFavoriteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
