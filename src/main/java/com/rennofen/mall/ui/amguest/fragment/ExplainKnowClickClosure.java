package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, the clicked view and the join point in state, in that order, so run can pass
 * them to onClickBody.
 */
public class ActivityExplainFragment$1$OnClickClosure extends AroundClosure {
  public ActivityExplainFragment$1$OnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ActivityExplainFragment$1.onClickBody((ActivityExplainFragment$1) state[0], (View) state[1],
      (JoinPoint) state[2]);
    return null;
  }
}
