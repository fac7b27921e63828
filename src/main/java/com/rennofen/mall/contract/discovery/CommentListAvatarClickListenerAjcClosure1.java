/*
 * Carries the parts of one avatar click into the around advice and, when run, forwards them to
 * CommentListAvatarClickListener.onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentListAvatarClickListenerAjcClosure1 extends AroundClosure {
  public CommentListAvatarClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The run argument is ignored in favor of the stored state. The casts rely on the array order
    // listener, view, join point set in onClick. null is returned because the click body is void.
    Object[] state = this.state;
    CommentListAvatarClickListener.onClick_aroundBody0((CommentListAvatarClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
