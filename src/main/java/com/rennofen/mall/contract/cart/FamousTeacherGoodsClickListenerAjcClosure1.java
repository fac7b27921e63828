/*
 * Closure that LimitClickAspectJ runs to carry out a guarded click: run unpacks the listener, view
 * and join point from the state array in that fixed order and calls the listener's click body,
 * returning null because the click returns nothing.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FamousTeacherGoodsClickListenerAjcClosure1
  extends AroundClosure
{
  public FamousTeacherGoodsClickListenerAjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    FamousTeacherGoodsClickListener.onClick_aroundBody0((FamousTeacherGoodsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
