/*
 * Closure the advice calls to proceed: run ignores its arguments and calls onClick_aroundBody0
 * with the listener, view and join point stored at construction.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AfterSalesLogisticsClickListenerAjcClosure1 extends AroundClosure {
  public AfterSalesLogisticsClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    AfterSalesLogisticsClickListener.onClick_aroundBody0((AfterSalesLogisticsClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
