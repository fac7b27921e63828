/*
 * Runs the body of a grid cell click when the around advice proceeds. It reads listener, view and
 * join point from state indexes 0, 1 and 2 and returns null.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LayoutLGridItemClickListenerAjcClosure1 extends AroundClosure {
   public LayoutLGridItemClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LayoutLGridItemClickListener.onClickBody((LayoutLGridItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
