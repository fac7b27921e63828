/*
 * Lets the around advice run the head upvote body. run unpacks the listener, view and join point
 * stored by onClick and calls onClick_aroundBody0, returning null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyListHeadUpvoteClickListenerAjcClosure1 extends AroundClosure {
  public ReplyListHeadUpvoteClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public java.lang.Object run(Object[] args) {
    Object[] state = this.state;
    // The casts rely on onClick's args order: listener, view, join point.
    ReplyListHeadUpvoteClickListener.onClick_aroundBody0((ReplyListHeadUpvoteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
