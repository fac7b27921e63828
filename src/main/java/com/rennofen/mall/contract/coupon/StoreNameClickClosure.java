/*
 * Lets the click aspect proceed into the store-name action: run takes the listener, view and join
 * point stored by StoreNameClickListener.onClick and calls handleStoreNameClick.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;

//store name click

public class StoreNameClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public StoreNameClickClosure(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreNameClickListener.handleStoreNameClick((StoreNameClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
