package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the guarantee click body; state holds listener, view and join point in that order.
 */
public class GoodsDetailsContract$Presenter$7$4$AjcClosure1
  extends AroundClosure
{
  public GoodsDetailsContract$Presenter$7$4$AjcClosure1(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Indices must match the order onClick fills the state array.
    GoodsDetailsContract$Presenter$7$4.onClick_aroundBody0((GoodsDetailsContract$Presenter$7$4)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
