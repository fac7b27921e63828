/*
 * Holds the activity, clicked view and join point in its state array, and calls handleNextClick
 * with them when the click aspect lets the call proceed.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingPayPassWordActivityAjcClosure1 extends AroundClosure {
  public SettingPayPassWordActivityAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Ignores its args parameter and reads the state captured at construction instead.
    SettingPayPassWordActivity.handleNextClick((SettingPayPassWordActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
