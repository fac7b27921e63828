/*
 * Carries a saved listener, clicked view and join point into the click advice, and calls the
 * listener's real click body whenever the advice runs it.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PromotionFriendsClickClosure extends AroundClosure {
  public PromotionFriendsClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    // The order listener, view, join point must match the array built in onClick; run returns null
    // because the body returns nothing.
    Object listener = this.state[0];
    Object view = this.state[1];
    Object joinPoint = this.state[2];
    PromotionFriendsClickListener.onClickBody((PromotionFriendsClickListener) listener, (View) view, (JoinPoint) joinPoint);
    return null;
  }
}
