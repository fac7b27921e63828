/*
 * An around closure for the item click listener. It unpacks the listener, view and join point held
 * at state indices 0 to 2 and runs the click body. It returns null and ignores its args.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LatestGrowgrassGridItemClickListenerAjcClosure1 extends AroundClosure { 
   public LatestGrowgrassGridItemClickListenerAjcClosure1(Object[] paramArrayOfObject) {
      super(paramArrayOfObject);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LatestGrowgrassGridItemClickListener.onClick_aroundBody0((LatestGrowgrassGridItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
