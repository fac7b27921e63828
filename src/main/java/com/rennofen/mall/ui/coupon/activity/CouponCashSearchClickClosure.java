/*
 * Lets the click aspect run the search action later: run ignores its argument and unpacks the
 * listener, view and join point stored at construction, then calls the listener's body.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponCashSearchClickClosure extends AroundClosure {
  public CouponCashSearchClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] strings) {
    Object[] state = this.state;
    CouponCashSearchClickListener.handleClickAroundBody0((CouponCashSearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
