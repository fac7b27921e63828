/*
 * Closure that LimitClickAspectJ gets for a gift click. run unpacks the listener, view and join
 * point in onClick's order and calls the body that opens the dialog.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCouponGiftClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCouponGiftClickListenerAjcClosure1(Object[] state) {
    super(state);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautyCouponGiftClickListener.onClick_aroundBody0((BeautyCouponGiftClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
