/*
 * An around closure for the newer grid's collect listener. run takes the listener, view and join
 * point from state indices 0, 1 and 2, invokes the click body and returns null. The args parameter
 * is not read.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LatestGrowgrassNewGridCollectClickListenerAjcClosure1 extends AroundClosure { 
   public LatestGrowgrassNewGridCollectClickListenerAjcClosure1(Object[] paramArrayOfObject) {
      super(paramArrayOfObject);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LatestGrowgrassNewGridCollectClickListener.onClick_aroundBody0((LatestGrowgrassNewGridCollectClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
