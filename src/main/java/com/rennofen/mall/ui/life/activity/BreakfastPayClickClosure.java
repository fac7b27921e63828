/*
 * Carries the listener, the view and the join point into LimitClickAspectJ's around advice. run
 * ignores its own args, calls BreakfastPayClickListener.handleClick with the saved state and
 * returns null.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastPayClickClosure extends AroundClosure {
  public BreakfastPayClickClosure(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BreakfastPayClickListener.handleClick((BreakfastPayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
