/*
 * Closure handed to the click aspect: run ignores its argument, unpacks the listener, view and
 * join point stored at construction, and runs the click body that finishes the activity.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UserCouponBackClickListenerAjcClosure1 extends AroundClosure {
  public UserCouponBackClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    UserCouponBackClickListener.onClick_aroundBody0((UserCouponBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
