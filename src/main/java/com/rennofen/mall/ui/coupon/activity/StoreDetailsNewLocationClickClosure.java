/*
 * Carries the listener, the clicked view and the join point in its state array, in that order, so
 * the aspect's around advice can run the location click body. run ignores its own args.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreDetailsNewLocationClickClosure extends AroundClosure {
  public StoreDetailsNewLocationClickClosure(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    StoreDetailsNewLocationClickListener.onClickBody((StoreDetailsNewLocationClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
