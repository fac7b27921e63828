/*
 * Holds the close click's state for the aspect and, when the aspect proceeds, runs the listener's
 * click body.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickClosure extends AroundClosure {

  public CloseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Indexes match the array built in CloseClickListener.onClick: listener, view, then join
    // point.
    CloseClickListener.onClickBody((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
