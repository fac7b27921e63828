/*
 * Closure that LimitClickAspectJ gets for a row click. run unpacks the listener, view and join
 * point in onClick's order and calls the navigation body.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponItemClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCouponItemClickListenerAjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautyCouponItemClickListener.onClick_aroundBody0((BeautyCouponItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
