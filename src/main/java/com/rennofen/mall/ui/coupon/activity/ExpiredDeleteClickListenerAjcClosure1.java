/*
 * Stores a click's listener, view and join point, and on run passes them to
 * ExpiredDeleteClickListener.onClick_aroundBody0, returning null.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExpiredDeleteClickListenerAjcClosure1 extends AroundClosure {
  public ExpiredDeleteClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State indexes follow the array order built in onClick.
    ExpiredDeleteClickListener.onClick_aroundBody0((ExpiredDeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
