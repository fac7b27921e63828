/*
 * Adapts an AspectJ around closure so that, when the advice proceeds, it calls
 * LayoutAutoPollImageClickListener.onClick_aroundBody0 with the listener, view and join point held
 * at state indexes 0, 1 and 2.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutAutoPollImageClickListenerAjcClosure1 extends AroundClosure {
   public LayoutAutoPollImageClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LayoutAutoPollImageClickListener.onClick_aroundBody0((LayoutAutoPollImageClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
