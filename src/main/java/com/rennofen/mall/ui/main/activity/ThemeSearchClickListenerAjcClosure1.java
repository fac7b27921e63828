/*
 * Holds one click's listener, view and join point so the advice can later run the search
 * listener's body.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ThemeSearchClickListenerAjcClosure1 extends AroundClosure {
  public ThemeSearchClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Uses the state array from the constructor, not args, and returns null for the void body.
   */
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ThemeSearchClickListener.onClick_aroundBody0((ThemeSearchClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
