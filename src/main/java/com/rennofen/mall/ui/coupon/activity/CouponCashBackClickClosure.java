/*
 * Lets the click aspect run the back action later: run ignores its argument and unpacks the
 * listener, view and join point stored at construction, then calls the listener's body.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponCashBackClickClosure extends AroundClosure {
  public CouponCashBackClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] strings) {
    Object[] state = this.state;
    CouponCashBackClickListener.handleClickAroundBody0((CouponCashBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
