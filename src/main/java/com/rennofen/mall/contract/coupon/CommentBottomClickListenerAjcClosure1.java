/*
 * Wraps a click listener, its view and an AspectJ join point as around-closure state, and replays
 * the listener's original click body when the closure runs.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentBottomClickListenerAjcClosure1 extends AroundClosure {
  public CommentBottomClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state slots are read in a fixed order (listener, view, join point), so it must be built
    // with that order; the click body returns nothing, so run returns null.
    CommentBottomClickListener.onClick_aroundBody0((CommentBottomClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
