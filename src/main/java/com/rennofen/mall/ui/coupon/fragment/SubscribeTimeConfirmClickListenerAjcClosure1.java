/*
 * Closure handed to LimitClickAspectJ.aroundClick. Its run method unpacks the array built in
 * SubscribeTimeConfirmClickListener.onClick, with the listener at index 0, the view at 1 and the
 * join point at 2. It then calls onClick_aroundBody0 and returns null because the click body
 * returns nothing.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscribeTimeConfirmClickListenerAjcClosure1 extends AroundClosure {
   public SubscribeTimeConfirmClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      JoinPoint joinPoint = (JoinPoint)state[2];
      SubscribeTimeConfirmClickListener.onClick_aroundBody0((SubscribeTimeConfirmClickListener)state[0], (View)state[1], joinPoint);
      return null;
   }
}
