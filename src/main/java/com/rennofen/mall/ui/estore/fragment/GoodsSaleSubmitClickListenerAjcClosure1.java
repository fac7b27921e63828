package com.rennofen.mall.ui.estore.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click listener, view and join point in its state array so the aspect can run the
 * original click body later.
 */
public class EStoreGoodsFragment$2$AjcClosure1 extends AroundClosure {
  public EStoreGoodsFragment$2$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // State order must match the array built in EStoreGoodsFragment$2.onClick: listener, view,
    // join point.
    EStoreGoodsFragment$2.onClick_aroundBody0((EStoreGoodsFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
