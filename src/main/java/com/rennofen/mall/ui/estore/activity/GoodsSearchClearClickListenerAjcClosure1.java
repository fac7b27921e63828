package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point for the clear-text click body. The slot order must
 * match onClick.
 */
public class EStoreGoodsSearchListActivity$9$AjcClosure1 extends AroundClosure {
  public EStoreGoodsSearchListActivity$9$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    EStoreGoodsSearchListActivity$9.onClick_aroundBody0((EStoreGoodsSearchListActivity$9)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
