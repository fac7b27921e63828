/*
 * Holds the stored click arguments for LimitClickAspectJ's around advice; when the advice
 * proceeds, run unpacks listener, view and join point from state and calls onClickAroundBody.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsItemClickListenerAjcClosure1 extends AroundClosure
{

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        StoreCommodityFragment.GoodsItemClickListener.onClickAroundBody((StoreCommodityFragment.GoodsItemClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }

    public GoodsItemClickListenerAjcClosure1(Object args[])
    {
        super(args);
    }
}
