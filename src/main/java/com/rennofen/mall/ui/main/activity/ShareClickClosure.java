/*
 * Closure that holds the listener, the clicked view and the join point as its state, and runs the
 * click's real body when run is called.
 */
package com.rennofen.mall.ui.main.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {

  public ShareClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ShareClickListener.onClick_aroundBody0((ShareClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
