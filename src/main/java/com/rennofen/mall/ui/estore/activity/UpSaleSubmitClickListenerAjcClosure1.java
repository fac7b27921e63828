/*
 * Holds the listener, view and join point packed by onClick, and when the aspect proceeds, runs
 * the submit body with them from its state array, returning null.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpSaleSubmitClickListenerAjcClosure1 extends AroundClosure {
  public UpSaleSubmitClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    UpSaleSubmitClickListener.onClick_aroundBody0((UpSaleSubmitClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
