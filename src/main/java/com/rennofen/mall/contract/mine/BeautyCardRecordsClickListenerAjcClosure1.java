/*
 * Closure for the records click advice. It unpacks the listener, view and join point from state
 * slots 0, 1 and 2, calls BeautyCardRecordsClickListener.onClick_aroundBody0 and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCardRecordsClickListenerAjcClosure1 extends AroundClosure {
   public BeautyCardRecordsClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BeautyCardRecordsClickListener.onClick_aroundBody0((BeautyCardRecordsClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
