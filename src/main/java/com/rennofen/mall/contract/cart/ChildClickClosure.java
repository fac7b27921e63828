/*
 * Closure handed to the click aspect's around advice: its state holds the listener, the clicked
 * view and the join point, and run calls ChildClickListener.onClickBody with them.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChildClickClosure extends AroundClosure {

  public ChildClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ChildClickListener.onClickBody(((ChildClickListener) state[0]), (View) state[1], ((JoinPoint) state[2]));
    return null;
  }

}
