/*
 * Closure that LimitClickAspectJ gets for a use-button click. run unpacks the listener, view and
 * join point in onClick's order and calls the routing body.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponUseClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCouponUseClickListenerAjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautyCouponUseClickListener.onClick_aroundBody0((BeautyCouponUseClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
