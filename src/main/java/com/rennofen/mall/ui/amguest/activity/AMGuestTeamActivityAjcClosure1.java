/*
 * An AroundClosure handed to the click aspect: its state holds the activity, the clicked view and
 * the join point, and run unpacks them into AMGuestTeamActivity.handleClick and returns null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AMGuestTeamActivityAjcClosure1 extends AroundClosure
{
  public AMGuestTeamActivityAjcClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    AMGuestTeamActivity.handleClick((AMGuestTeamActivity)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
