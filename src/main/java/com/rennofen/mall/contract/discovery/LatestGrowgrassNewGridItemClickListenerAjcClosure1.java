/*
 * An around closure for the newer grid's item click listener. It unpacks the listener, view and
 * join point from state indices 0 to 2, runs the click body and returns null, ignoring args.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LatestGrowgrassNewGridItemClickListenerAjcClosure1 extends AroundClosure { 
   public LatestGrowgrassNewGridItemClickListenerAjcClosure1(Object[] paramArrayOfObject) {
      super(paramArrayOfObject);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LatestGrowgrassNewGridItemClickListener.onClick_aroundBody0((LatestGrowgrassNewGridItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
