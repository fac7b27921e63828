/*
 * Holds the listener, view and join point that onClick packed, and run unpacks them from state in
 * that order to call onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BalanceSelectTimeClickListenerAjcClosure1
  extends AroundClosure
{
  public BalanceSelectTimeClickListenerAjcClosure1(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    // The args parameter is not used.
    Object[] localObject = this.state;
    BalanceSelectTimeClickListener.onClick_aroundBody0((BalanceSelectTimeClickListener)localObject[0], (View)localObject[1], (JoinPoint)localObject[2]);
    return null;
  }
}
