/*
 * Holds the listener, the view and the join point in its state array so the aspect can later run
 * the phone click body. run ignores its args and reads state in that order.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreDetailsNewPhoneClickClosure extends AroundClosure {
  public StoreDetailsNewPhoneClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    StoreDetailsNewPhoneClickListener.onClickBody((StoreDetailsNewPhoneClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
