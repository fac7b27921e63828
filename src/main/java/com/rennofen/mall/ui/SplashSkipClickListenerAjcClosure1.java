/*
 * Carries the skip listener's three arguments into LimitClickAspectJ. When run is called, it casts
 * them back, passes them to SplashSkipClickListener.onClick_aroundBody0 and returns null.
 */
package com.rennofen.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SplashSkipClickListenerAjcClosure1 extends AroundClosure {
  public SplashSkipClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order must match the array built in SplashSkipClickListener.onClick.
    SplashSkipClickListener.onClick_aroundBody0((SplashSkipClickListener)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null;
  }
}
