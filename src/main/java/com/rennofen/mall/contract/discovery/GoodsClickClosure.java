/*
 * Wraps a goods-item click as an AspectJ around-closure; running it hands the stored listener,
 * View and JoinPoint to GoodsClickListener's static click body.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class GoodsClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public GoodsClickClosure(Object[] args) {  // args：监听器、View 和 JoinPoint
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        GoodsClickListener.ReleaseGoodsActivity$2$1_onClick_body((GoodsClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        // The wrapped onClick returns void, so the closure has no value to return.
        return null;
    }

}
