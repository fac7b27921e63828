/*
 * Keeps the activity, clicked view and join point in its state array, and calls handleClick with
 * them when the click aspect proceeds.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingPayWordActivityAjcClosure1 extends AroundClosure {
  public SettingPayWordActivityAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SettingPayWordActivity.handleClick((SettingPayWordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
