/*
 * Wraps a ranking-row click as an AspectJ around-closure; running it passes the stored listener,
 * View and JoinPoint to RankClickListener's static click body.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class RankClickClosure extends org.aspectj.runtime.internal.AroundClosure {
    public RankClickClosure(Object[] args) {  // args：监听器、View 和 JoinPoint
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        RankClickListener.ReleaseGoodsActivity$7$1_onClick_body((RankClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        // The click body is void, so the closure returns null.
        return null;
    }
}
