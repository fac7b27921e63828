/*
 * Closure that LimitClickAspectJ runs when it lets a coupon click proceed: run takes the listener,
 * view and join point from the state array in that order and calls the coupon click body,
 * returning null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsCouponClickListenerAjcClosure1
  extends AroundClosure
{
  public GoodsCouponClickListenerAjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    GoodsCouponClickListener.onClick_aroundBody0((GoodsCouponClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
