/*
 * Runs VipBackClickListener.onClickBody when the click aspect proceeds, using the listener, view
 * and JoinPoint stored by onClick.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VipBackClickListenerAjcClosure1 extends AroundClosure {
   public VipBackClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The args array is not used; everything comes from the state captured when the closure was
      // built, and the method returns null because the handler returns nothing.
      VipBackClickListener.onClickBody((VipBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
