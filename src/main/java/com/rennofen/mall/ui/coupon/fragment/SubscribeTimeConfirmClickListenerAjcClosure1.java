package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This closure lets the aspect call the original click body with the listener, view and join point
 * stored in state.
 */
public class SubscribeTimeFragment$1$AjcClosure1 extends AroundClosure {
   public SubscribeTimeFragment$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      JoinPoint joinPoint = (JoinPoint)state[2];
      // State order must match the array built in onClick: listener, view, join point.
      SubscribeTimeFragment$1.onClick_aroundBody0((SubscribeTimeFragment$1)state[0], (View)state[1], joinPoint);
      return null;
   }
}
