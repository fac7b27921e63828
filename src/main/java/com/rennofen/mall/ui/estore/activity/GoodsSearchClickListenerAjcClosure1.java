/*
 * Holds the listener, view and join point packed by onClick, and when the aspect proceeds, runs
 * the search body with them from its state array, returning null.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsSearchClickListenerAjcClosure1 extends AroundClosure {
  public GoodsSearchClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    GoodsSearchClickListener.onClick_aroundBody0((GoodsSearchClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
