/*
 * Carries a store click into the aspect: run takes the saved state and calls
 * FansStoreClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class FansStoreClickListenerAjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
   public FansStoreClickListenerAjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      FansStoreClickListener.onClick_aroundBody0(
         (FansStoreClickListener)state[0],
         (View)state[1],
         (JoinPoint)state[2]
      );
      // Null because the click body returns nothing.
      return null;
   }
}
