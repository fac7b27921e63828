/*
 * Closure that LimitClickAspectJ gets for an expand click. run unpacks the listener, view and join
 * point from the state array in onClick's order and calls the toggle body.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponExpandClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCouponExpandClickListenerAjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautyCouponExpandClickListener.onClick_aroundBody0((BeautyCouponExpandClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
