/*
 * Closure handed to LimitClickAspectJ.aroundClick. When run, it takes the listener, view and join
 * point from state indexes 0, 1 and 2 and calls StoreSelectListener.onClickBody.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreSelectListenerClosure extends AroundClosure{
    public StoreSelectListenerClosure(Object[] objectArray) {
        super(objectArray);
    }

    @Override
    public Object run(Object[] objectsArray) {
        Object[] objectArray = this.state;
        StoreSelectListener.onClickBody((StoreSelectListener)objectArray[0], (View)objectArray[1], (JoinPoint)objectArray[2]);
        return null;
    }
}
