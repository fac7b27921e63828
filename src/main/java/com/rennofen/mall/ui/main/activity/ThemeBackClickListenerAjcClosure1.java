/*
 * Carries one click's listener, view and join point so the around advice can run the back
 * listener's body later through run.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ThemeBackClickListenerAjcClosure1 extends AroundClosure {
  public ThemeBackClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * Reads the array given at construction and ignores the args parameter; it returns null because
   * the body is void.
   */
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ThemeBackClickListener.onClick_aroundBody0((ThemeBackClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
