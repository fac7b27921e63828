/*
 * Around-advice closure for GoodsDetailClickListener: run ignores its args and calls onClickBody
 * with the listener, view and join point stored at construction, in that index order.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsDetailClickListenerClosure extends AroundClosure{
    public GoodsDetailClickListenerClosure(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args){
        Object[] state = this.state;
        GoodsDetailClickListener.onClickBody((GoodsDetailClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
