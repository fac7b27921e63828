/*
 * Carries the listener, view and join point in its state array so that the around advice can later
 * run GoShoppingClickListener's click body.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoShoppingClickListenerAjcClosure1 extends AroundClosure {
  public GoShoppingClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads the stored state, not the args parameter; indexes 0, 1 and 2 must match the array
    // order built in GoShoppingClickListener.onClick.
    GoShoppingClickListener.onClick_aroundBody0((GoShoppingClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
