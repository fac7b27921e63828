/*
 * Around-closure for CollectGrowgrassGoodsClickListener. When the click aspect proceeds, it
 * unpacks the listener, view and join point saved in its state array and runs onClick_aroundBody0,
 * which opens the goods detail screen. It returns null.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectGrowgrassGoodsClickListenerAjcClosure1 extends AroundClosure {
  public CollectGrowgrassGoodsClickListenerAjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    CollectGrowgrassGoodsClickListener.onClick_aroundBody0((CollectGrowgrassGoodsClickListener)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
