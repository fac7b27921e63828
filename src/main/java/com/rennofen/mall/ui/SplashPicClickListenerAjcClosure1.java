package com.rennofen.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click listener, view and join point into the around advice and then runs the
 * original click body.
 */
public class SplashPicClickListenerAjcClosure1 extends AroundClosure {
  /**
   * args must be the three-slot array built in SplashPicClickListener.onClick.
   */
  public SplashPicClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Returns null because the wrapped onClick returns nothing.
   */
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order must match the array built in SplashPicClickListener.onClick: listener, view, join
    // point.
    SplashPicClickListener.onClick_aroundBody0((SplashPicClickListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null;
  }
}
