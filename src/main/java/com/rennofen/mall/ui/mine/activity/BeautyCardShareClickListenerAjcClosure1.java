/*
 * Holds the listener, view and join point saved by BeautyCardShareClickListener.onClick and
 * replays them into handleClick when run; the args given to run are not read.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyCardShareClickListenerAjcClosure1 extends AroundClosure {
  public BeautyCardShareClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    BeautyCardShareClickListener.handleClick((BeautyCardShareClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
