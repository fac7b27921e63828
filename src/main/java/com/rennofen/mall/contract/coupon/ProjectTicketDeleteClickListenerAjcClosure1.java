/*
 * Closure run by the click aspect for the delete button; it unpacks listener, view and join point
 * and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectTicketDeleteClickListenerAjcClosure1
    extends AroundClosure {
  public ProjectTicketDeleteClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // State indexes follow the array built in onClick.
    ProjectTicketDeleteClickListener listener = (ProjectTicketDeleteClickListener) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    ProjectTicketDeleteClickListener.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
