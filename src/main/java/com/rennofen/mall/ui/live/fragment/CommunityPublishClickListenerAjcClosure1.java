/*
 * Closure the click aspect runs to carry out the publish click. run ignores its own args and reads
 * the listener, view and join point from the constructor's state array, in that order.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityPublishClickListenerAjcClosure1 extends AroundClosure {
  public CommunityPublishClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommunityPublishClickListener.onClick_aroundBody0((CommunityPublishClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
    return null;
  }
}
