/*
 * Carries the activity, the clicked view and the join point in its state array; run unpacks them
 * in that order, calls ReturnApplyActivity.handleDialogClick and returns null.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//AspectJ

public class ReturnApplyActivityAjcClosure1 extends AroundClosure {
  public ReturnApplyActivityAjcClosure1(Object[] args) {

    super(args);
  }

  @Override
  public Object run(Object[] args) {

    Object[] state = this.state;
    ReturnApplyActivity.handleDialogClick((ReturnApplyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
