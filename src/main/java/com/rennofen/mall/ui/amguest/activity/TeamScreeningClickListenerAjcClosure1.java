/*
 * An AroundClosure whose state holds the listener, the clicked view and the join point; run passes
 * them to TeamScreeningClickListener.onClick_aroundBody0 and returns null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TeamScreeningClickListenerAjcClosure1 extends AroundClosure
{
  public TeamScreeningClickListenerAjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    TeamScreeningClickListener.onClick_aroundBody0((TeamScreeningClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
