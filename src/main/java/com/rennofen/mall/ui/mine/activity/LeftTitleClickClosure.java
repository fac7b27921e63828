/*
 * Packs a left-title click for the click aspect, and when the aspect runs it, unpacks listener,
 * view and join point in that order to call LeftTitleClickListener.onClickBody.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftTitleClickClosure extends AroundClosure {
  public LeftTitleClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    LeftTitleClickListener.onClickBody((LeftTitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
