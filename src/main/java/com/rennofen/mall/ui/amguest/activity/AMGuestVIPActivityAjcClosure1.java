/*
 * Runs AMGuestVIPActivity.handleClick when the click aspect proceeds, with the activity, view and
 * JoinPoint that onClick stored.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AMGuestVIPActivityAjcClosure1 extends AroundClosure {
   public AMGuestVIPActivityAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The indices must match the order of the array built in onClick: activity, then view, then
      // JoinPoint.
      AMGuestVIPActivity.handleClick((AMGuestVIPActivity)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
