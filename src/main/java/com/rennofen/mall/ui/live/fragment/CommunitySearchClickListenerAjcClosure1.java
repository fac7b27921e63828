/*
 * Closure the click aspect runs to carry out the search click. run ignores its args parameter and
 * uses the listener, view and join point stored in state.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunitySearchClickListenerAjcClosure1 extends AroundClosure {
  public CommunitySearchClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommunitySearchClickListener.onClick_aroundBody0((CommunitySearchClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
