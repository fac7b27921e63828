/*
 * Closure that LimitClickAspectJ gets for a second-description click. run casts the three state
 * entries back to listener, view and join point, in the order onClick stored them, and calls the
 * listener's body.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponSecondDescClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCouponSecondDescClickListenerAjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautyCouponSecondDescClickListener.onClick_aroundBody0((BeautyCouponSecondDescClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
