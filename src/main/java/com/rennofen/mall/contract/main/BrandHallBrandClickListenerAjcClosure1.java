/*
 * Carries the tap from the around advice back to the listener. run unpacks the state array built
 * in onClick (listener, view, join point, in that order), calls the static click body, and always
 * returns null.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class BrandHallBrandClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {

    public BrandHallBrandClickListenerAjcClosure1(java.lang.Object[] args){
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        //以上是获得状态数组
        BrandHallBrandClickListener.onClick_aroundBody0((BrandHallBrandClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
