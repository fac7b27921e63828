/*
 * Closure given to the click advice. When run, it unpacks the listener, view and join point from
 * state slots 0, 1 and 2, calls BeautyCardGivingClickListener.onClick_aroundBody0, ignores args
 * and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCardGivingClickListenerAjcClosure1 extends AroundClosure {
   public BeautyCardGivingClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BeautyCardGivingClickListener.onClick_aroundBody0((BeautyCardGivingClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
