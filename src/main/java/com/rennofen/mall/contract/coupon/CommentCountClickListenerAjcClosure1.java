/*
 * Holds a comment-count click listener, its view and an AspectJ join point as around-closure
 * state, and runs the listener's original click body when the advice proceeds.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentCountClickListenerAjcClosure1 extends AroundClosure {
  public CommentCountClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state slots are listener, view and join point, in that order; the click result is void,
    // so null is returned.
    CommentCountClickListener.onClick_aroundBody0((CommentCountClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
