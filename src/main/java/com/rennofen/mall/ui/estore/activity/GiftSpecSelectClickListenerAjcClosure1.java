/*
 * Around-advice closure: run unpacks the stored state array and calls the spec listener's click
 * body.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GiftSpecSelectClickListenerAjcClosure1 extends AroundClosure {
    public GiftSpecSelectClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order must match the args array built in GiftSpecSelectClickListener.onClick.
        Object[] state = (Object[]) this.state;
        GiftSpecSelectClickListener.onClick_aroundBody0((GiftSpecSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the wrapped onClick is void.
        return null;
    }
}
