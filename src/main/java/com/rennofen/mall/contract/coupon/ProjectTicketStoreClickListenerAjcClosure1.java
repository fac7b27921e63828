package com.rennofen.mall.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click of the store-name listener through the around advice.
 */
public class MyProjectTicketListContract$Presenter$3$1$AjcClosure1
    extends AroundClosure {
  public MyProjectTicketListContract$Presenter$3$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state slots are listener, view and join point. Keep them in the same order as the args
    // array built in onClick.
    MyProjectTicketListContract$Presenter$3$1 listener = (MyProjectTicketListContract$Presenter$3$1) this.state[0];
    View view = (View) this.state[1];
    JoinPoint joinPoint = (JoinPoint) this.state[2];
    MyProjectTicketListContract$Presenter$3$1.onClick_aroundBody0(listener, view, joinPoint);
    return null;
  }
}
