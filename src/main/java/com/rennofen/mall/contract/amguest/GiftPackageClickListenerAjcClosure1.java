/*
 * Runs the wrapped click on a gift package card for AspectJ's AroundClosure. The state array holds
 * the listener, the clicked view and the join point, and run chooses the handler by which screen
 * built the listener's adapter.
 */
package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GiftPackageClickListenerAjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Cells of the invite screen (its presenter is set on the adapter) toggle their selection.
        if (((GiftPackageClickListener) state[0]).adapter.presenter != null) {
            GiftPackageClickListener.onClick_aroundBody0((GiftPackageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        // Cards on the gift list screen, where the adapter has no invite presenter, go to
        // handleClick. Returning null matches the void click.
        GiftPackageClickListener.handleClick((GiftPackageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public GiftPackageClickListenerAjcClosure1(Object[] args) {
        super(args);
    }
}
