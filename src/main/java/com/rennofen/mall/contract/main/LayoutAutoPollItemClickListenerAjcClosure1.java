/*
 * Closure the around advice runs to proceed with an auto-poll item click. It ignores its args,
 * unpacks listener, view and join point from state indexes 0, 1 and 2, calls onClickBody, and
 * returns null because onClick is void.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutAutoPollItemClickListenerAjcClosure1 extends AroundClosure {
   public LayoutAutoPollItemClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LayoutAutoPollItemClickListener.onClickBody((LayoutAutoPollItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
