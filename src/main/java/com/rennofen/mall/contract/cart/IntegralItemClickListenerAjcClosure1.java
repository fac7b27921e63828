package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Wraps the captured state so the around advice can run the original click body.
 */
public class IntegralListContract$Presenter$10$AjcClosure1 extends AroundClosure {
   public IntegralListContract$Presenter$10$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // The state order is listener, view, join point, matching the array built in onClick.
      IntegralListContract$Presenter$10.onClick_aroundBody0((IntegralListContract$Presenter$10)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
