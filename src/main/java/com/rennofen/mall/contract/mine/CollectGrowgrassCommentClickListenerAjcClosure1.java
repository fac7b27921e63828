/*
 * Around-closure used by the click aspect for CollectGrowgrassCommentClickListener. When the
 * aspect proceeds, it reads the listener, the view and the join point back from its state array
 * and runs that class's onClick_aroundBody0, returning null because the click body is void.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectGrowgrassCommentClickListenerAjcClosure1 extends AroundClosure {
  public CollectGrowgrassCommentClickListenerAjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    CollectGrowgrassCommentClickListener.onClick_aroundBody0((CollectGrowgrassCommentClickListener)arrayOfObject[0], (View)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
