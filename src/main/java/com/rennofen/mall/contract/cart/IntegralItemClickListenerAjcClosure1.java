/*
 * Around closure that carries listener, view and join point in its state array and, when the
 * advice proceeds, hands them to onClick_aroundBody0, returning null.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntegralItemClickListenerAjcClosure1 extends AroundClosure {
   public IntegralItemClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      IntegralItemClickListener.onClick_aroundBody0((IntegralItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
