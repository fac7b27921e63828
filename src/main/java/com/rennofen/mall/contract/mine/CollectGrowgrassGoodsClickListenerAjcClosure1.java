package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure: state holds the listener, the clicked view and the join point, in that
 * order.
 */
public class MyCollectContract$Presenter$10$1$AjcClosure1 extends AroundClosure {
  public MyCollectContract$Presenter$10$1$AjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    // Runs the original click body once the aspect lets the click proceed.
    MyCollectContract$Presenter$10$1.onClick_aroundBody0((MyCollectContract$Presenter$10$1)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
