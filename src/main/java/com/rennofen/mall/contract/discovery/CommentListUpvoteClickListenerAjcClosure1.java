/*
 * Holds one upvote click for the around advice and, when run, forwards it to
 * CommentListUpvoteClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentListUpvoteClickListenerAjcClosure1 extends AroundClosure {
  public CommentListUpvoteClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The run argument is ignored. The casts rely on the state order listener, view, join point
    // from onClick, and null is returned since the body is void.
    Object[] state = this.state;
    CommentListUpvoteClickListener.onClick_aroundBody0((CommentListUpvoteClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
