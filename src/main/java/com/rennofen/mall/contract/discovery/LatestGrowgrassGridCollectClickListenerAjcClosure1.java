/*
 * An around closure for the collect listener. Its state holds the listener, the view and the join
 * point at indices 0 to 2. run unpacks them, calls the click body and returns null because onClick
 * is void, and it does not use its args parameter.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LatestGrowgrassGridCollectClickListenerAjcClosure1 extends AroundClosure { 
   public LatestGrowgrassGridCollectClickListenerAjcClosure1(Object[] paramArrayOfObject) {
      super(paramArrayOfObject);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LatestGrowgrassGridCollectClickListener.onClick_aroundBody0((LatestGrowgrassGridCollectClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
