/*
 * Holds the listener, view and join point of one agree tap; run ignores its argument and passes
 * the stored state to AgreeClickListener.onClickAroundBody.
 */
package com.rennofen.mall.contract;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AgreeClickListenerAjcClosure1 extends AroundClosure {
  public AgreeClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AgreeClickListener.onClickAroundBody((AgreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
