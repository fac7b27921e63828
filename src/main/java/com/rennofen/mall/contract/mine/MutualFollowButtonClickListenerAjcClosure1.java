/*
 * Holds the mutual-follow click state and, when the click aspect proceeds, casts indexes 0, 1 and
 * 2 back to the listener, view and join point to run the click body.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MutualFollowButtonClickListenerAjcClosure1
  extends AroundClosure
{
  public MutualFollowButtonClickListenerAjcClosure1(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    MutualFollowButtonClickListener.onClick_aroundBody0((MutualFollowButtonClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
