package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click of the delete button through the around advice.
 */
public class MyProjectTicketListContract$Presenter$3$10$AjcClosure1
    extends AroundClosure {
  public MyProjectTicketListContract$Presenter$3$10$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state order is listener, view, join point, matching the args array in onClick.
    MyProjectTicketListContract$Presenter$3$10 listener = (MyProjectTicketListContract$Presenter$3$10) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    MyProjectTicketListContract$Presenter$3$10.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
