package com.rennofen.mall.ui;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click listener, view and join point into the around advice and then runs the
 * original click body.
 */
public class SplashActivity$1$AjcClosure1 extends AroundClosure {
  public SplashActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot order must match the array built in SplashActivity$1.onClick: listener, view, join
    // point.
    SplashActivity$1.onClick_aroundBody0((SplashActivity$1)state[0],(android.view.View)state[1],(JoinPoint)state[2]);return null;
  }
}
