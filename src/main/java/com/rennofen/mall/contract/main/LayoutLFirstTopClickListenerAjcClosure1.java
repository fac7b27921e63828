/*
 * Proceeds with a first top image click for the around advice by calling onClickBody with the
 * listener, view and join point stored at state indexes 0 to 2.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutLFirstTopClickListenerAjcClosure1 extends AroundClosure {
   public LayoutLFirstTopClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LayoutLFirstTopClickListener.onClickBody((LayoutLFirstTopClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
