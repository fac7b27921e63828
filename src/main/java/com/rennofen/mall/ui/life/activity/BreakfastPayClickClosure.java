package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point to the aspect so it can call the real click body when
 * it allows the click.
 */
public class BreakfastOrderActivity$2$OnClickClosure extends AroundClosure {
  public BreakfastOrderActivity$2$OnClickClosure(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The slot order 0 listener, 1 view, 2 join point must match the array built in onClick.
    BreakfastOrderActivity$2.handleClick((BreakfastOrderActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
