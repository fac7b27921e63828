/*
 * Closure handed to the click aspect. run reads the state array in the order onClick filled it
 * (listener, view, join point), calls GrowgrassBodyPicClick.handleClick and returns null; it does
 * not read args.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassBodyPicClickAjcClosure1 extends AroundClosure {
    public GrowgrassBodyPicClickAjcClosure1(Object[] store) {
        super(store);
    }

    @Override
    public Object run(Object[] args) {
        Object[] new_store = this.state;
        GrowgrassBodyPicClick.handleClick((GrowgrassBodyPicClick) new_store[0], (View) new_store[1], (JoinPoint) new_store[2]);
        return null;
    }
}
