package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyProjectTicketOrderDetailsActivity$11$AjcClosure1 extends AroundClosure {
  public MyProjectTicketOrderDetailsActivity$11$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MyProjectTicketOrderDetailsActivity$11.onClick_aroundBody0((MyProjectTicketOrderDetailsActivity$11) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
  }
}
