package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Calls the body of the left title-bar click through the around advice.
 */
public class ThemeModuleActivity$1$AjcClosure1 extends AroundClosure {
  public ThemeModuleActivity$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // state holds the listener, the clicked view and the join point, in the order they are stored
    // in onClick.
    ThemeModuleActivity$1.onClick_aroundBody0((ThemeModuleActivity$1) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
