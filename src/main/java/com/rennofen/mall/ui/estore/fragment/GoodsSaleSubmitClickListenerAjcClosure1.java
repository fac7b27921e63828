package com.rennofen.mall.ui.estore.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click listener, view and join point in its state array so the aspect can run the
 * original click body later.
 */
public class GoodsSaleSubmitClickListenerAjcClosure1 extends AroundClosure {
  public GoodsSaleSubmitClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  /**
   * The args parameter is not read; everything comes from the state passed to the constructor.
   */
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State order must match the array built in GoodsSaleSubmitClickListener.onClick: listener, view,
    // join point.
    GoodsSaleSubmitClickListener.onClick_aroundBody0((GoodsSaleSubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    // The click body is void, so null is the only result.
    return null;
  }
}
