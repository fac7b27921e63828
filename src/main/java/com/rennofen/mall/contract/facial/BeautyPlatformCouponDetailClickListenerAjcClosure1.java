/*
 * Closure the click aspect runs to proceed with a platform coupon detail click, replaying the
 * listener, view and join point stored by onClick.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyPlatformCouponDetailClickListenerAjcClosure1 extends AroundClosure {
   public BeautyPlatformCouponDetailClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      // The args array is ignored; everything comes from the state captured at construction.
      BeautyPlatformCouponDetailClickListener.onClickBody((BeautyPlatformCouponDetailClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
