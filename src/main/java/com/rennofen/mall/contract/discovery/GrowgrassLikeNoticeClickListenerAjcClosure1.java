/*
 * Holds the {listener, view, joinPoint} array built in onClick and, when run, calls
 * GrowgrassLikeNoticeClickListener.handleItemClick with those three; its indexes must match that
 * array's order.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GrowgrassLikeNoticeClickListenerAjcClosure1 extends AroundClosure {
    public GrowgrassLikeNoticeClickListenerAjcClosure1(Object[] objs) {
        super(objs);
    }

    @Override
    public Object run(Object[] objArr) {
        GrowgrassLikeNoticeClickListener.handleItemClick(
                (GrowgrassLikeNoticeClickListener) this.state[0],
                (View) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
