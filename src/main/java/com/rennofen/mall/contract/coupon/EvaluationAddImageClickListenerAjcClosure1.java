/*
 * Wraps the state array the add listener builds so the around advice can run the click body. run
 * ignores its args and reads the listener, view and join point from slots 0, 1 and 2 in that
 * order.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EvaluationAddImageClickListenerAjcClosure1 extends AroundClosure {
   public EvaluationAddImageClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      EvaluationAddImageClickListener.onClick_aroundBody0((EvaluationAddImageClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
