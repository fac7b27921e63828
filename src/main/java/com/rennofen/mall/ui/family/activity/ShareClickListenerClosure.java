/*
 * Carries the state array built in ShareClickListener.onClick. When the around advice proceeds, it
 * calls onClickBody with the listener, view and join point taken from slots 0, 1 and 2.
 */
package com.rennofen.mall.ui.family.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickListenerClosure extends AroundClosure {
  public ShareClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[])this.state;
    ShareClickListener.onClickBody((com.rennofen.mall.ui.family.activity.ShareClickListener)state[0],(android.view.View)state[1],(org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
