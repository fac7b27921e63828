package com.rennofen.mall.ui.estore.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * Carries the listener, view and join point in state, in that order, and runs the real click body
 * when the aspect proceeds.
 */
public class EStoreFansCircleAdapter$2$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
   public EStoreFansCircleAdapter$2$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      EStoreFansCircleAdapter$2.onClick_aroundBody0(
         (EStoreFansCircleAdapter$2)state[0],
         (View)state[1],
         (JoinPoint)state[2]
      );
      return null;
   }
}
