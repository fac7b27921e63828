/*
 * Carries a goods-tile click into AspectJ's around machinery; when the advice proceeds, run calls
 * EStoreGoodsClickListener.performClick.
 */
package com.rennofen.mall.ui.estore.holder;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsClickClosure extends AroundClosure {
    public GoodsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state captured at construction, not run's args; the order listener, view, join
        // point must match the array built in onClick.
        Object[] state = this.state;
        EStoreGoodsClickListener.performClick((EStoreGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
