package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the wrapped click body for the like listener with its stored listener, view and join point.
 */
public class LatestGrowgrassContract$Presenter$7$1$AjcClosure1 extends AroundClosure { 
   public LatestGrowgrassContract$Presenter$7$1$AjcClosure1(Object[] paramArrayOfObject) {
      super(paramArrayOfObject);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      LatestGrowgrassContract$Presenter$7$1.onClick_aroundBody0((LatestGrowgrassContract$Presenter$7$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
