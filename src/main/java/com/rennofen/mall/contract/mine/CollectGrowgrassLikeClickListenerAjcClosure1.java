/*
 * Around-closure for CollectGrowgrassLikeClickListener. When the aspect proceeds, it casts the
 * three saved state entries back to listener, view and join point, runs onClick_aroundBody0, and
 * returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectGrowgrassLikeClickListenerAjcClosure1 extends AroundClosure {
  public CollectGrowgrassLikeClickListenerAjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    CollectGrowgrassLikeClickListener.onClick_aroundBody0((CollectGrowgrassLikeClickListener)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
