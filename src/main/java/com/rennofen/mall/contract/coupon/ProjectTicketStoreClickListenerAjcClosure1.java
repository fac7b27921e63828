/*
 * Closure run by the click aspect for the store name; it unpacks listener, view and join point and
 * calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectTicketStoreClickListenerAjcClosure1
    extends AroundClosure {
  public ProjectTicketStoreClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // Indexes follow the array built in onClick.
    ProjectTicketStoreClickListener listener = (ProjectTicketStoreClickListener) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    ProjectTicketStoreClickListener.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
