/*
 * Closure that LimitClickAspectJ runs when it lets a guarantee click proceed: run takes the
 * listener, view and join point from the state array in that order and calls the click body,
 * returning null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsGuaranteeClickListenerAjcClosure1
  extends AroundClosure
{
  public GoodsGuaranteeClickListenerAjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    GoodsGuaranteeClickListener.onClick_aroundBody0((GoodsGuaranteeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
