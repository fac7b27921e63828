/*
 * Holds the listener, view and join point that onClick packed into its state array, and when the
 * aspect proceeds, runs onClick_aroundBody0 with them and returns null.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsSearchBackClickListenerAjcClosure1 extends AroundClosure {
  public GoodsSearchBackClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    GoodsSearchBackClickListener.onClick_aroundBody0((GoodsSearchBackClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
