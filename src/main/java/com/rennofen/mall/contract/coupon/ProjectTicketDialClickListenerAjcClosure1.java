/*
 * Closure run by the click aspect for the status 0 dial button; it unpacks listener, view and join
 * point and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectTicketDialClickListenerAjcClosure1
    extends AroundClosure {
  public ProjectTicketDialClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Order matches the array built in onClick.
    ProjectTicketDialClickListener listener = (ProjectTicketDialClickListener) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    ProjectTicketDialClickListener.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
