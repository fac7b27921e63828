/*
 * Closure for the section click advice. It casts state slots 0, 1 and 2 to listener, view and join
 * point, calls BeautyCardGoodsSectionClickListener.onClick_aroundBody0 and returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCardGoodsSectionClickListenerAjcClosure1 extends AroundClosure {
   public BeautyCardGoodsSectionClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      BeautyCardGoodsSectionClickListener.onClick_aroundBody0((BeautyCardGoodsSectionClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
