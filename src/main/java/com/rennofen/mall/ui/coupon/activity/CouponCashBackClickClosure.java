package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the real back-click body once the aspect lets the click through.
 */
public class StoreListCouponCashActivity$BackClickListener$OnClickClosure extends AroundClosure {
  public StoreListCouponCashActivity$BackClickListener$OnClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] strings) {
    Object[] state = this.state;
    // State holds the listener, the clicked view and the join point, in that order as set in
    // onClick.
    StoreListCouponCashActivity$BackClickListener.handleClickAroundBody0((StoreListCouponCashActivity$BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
