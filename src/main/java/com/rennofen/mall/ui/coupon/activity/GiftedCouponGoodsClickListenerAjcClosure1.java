/*
 * Keeps a click's listener, view and join point in its state array, and on run calls
 * GiftedCouponGoodsClickListener.onClick_aroundBody0 with them, ignoring run's arguments and
 * returning null.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GiftedCouponGoodsClickListenerAjcClosure1 extends AroundClosure {
  public GiftedCouponGoodsClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The indexes must match the array order built in onClick.
    GiftedCouponGoodsClickListener.onClick_aroundBody0((GiftedCouponGoodsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
