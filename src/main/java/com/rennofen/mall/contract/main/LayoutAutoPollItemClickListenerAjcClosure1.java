package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that carries the listener, view and join point for an auto-scrolling item click.
 */
public class LayoutContract$Presenter$2$1$AjcClosure1 extends AroundClosure {
   public LayoutContract$Presenter$2$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // Slot order must match the array built in onClick: listener, view, join point.
      Object[] state = this.state;
      LayoutContract$Presenter$2$1.onClickBody((LayoutContract$Presenter$2$1)state[0], (View)state[1], (JoinPoint)state[2]);
      return null;
   }
}
