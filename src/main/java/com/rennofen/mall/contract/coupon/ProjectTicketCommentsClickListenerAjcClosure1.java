/*
 * Closure run by the click aspect for the comment-list button; it unpacks listener, view and join
 * point and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectTicketCommentsClickListenerAjcClosure1
    extends AroundClosure {
  public ProjectTicketCommentsClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Index order follows the array built in onClick.
    ProjectTicketCommentsClickListener listener = (ProjectTicketCommentsClickListener) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    ProjectTicketCommentsClickListener.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
