/*
 * Closure through which the click aspect proceeds with a store call click, passing the captured
 * listener, view and join point to onClickBody.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyStoreDetailCallClickListenerAjcClosure1 extends AroundClosure {
   public BeautyStoreDetailCallClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] closureState = this.state;
      // The state indices follow the array built in onClick; args is unused.
      BeautyStoreDetailCallClickListener.onClickBody((BeautyStoreDetailCallClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
      return null;
   }
}
