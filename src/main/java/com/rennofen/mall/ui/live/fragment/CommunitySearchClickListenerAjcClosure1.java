package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the search-bar click body.
 */
public class CommunityMenuFragment$4$AjcClosure1 extends AroundClosure {
  public CommunityMenuFragment$4$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state order is listener, view, join point.
    Object[] state = this.state;
    CommunityMenuFragment$4.onClick_aroundBody0((CommunityMenuFragment$4) state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
