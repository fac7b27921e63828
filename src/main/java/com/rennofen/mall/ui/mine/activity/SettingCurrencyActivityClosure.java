/*
 * Holds the state array from SettingCurrencyActivity.onClick. When the click aspect runs it, it
 * casts the entries as activity, view and join point, in that order, to call handleClick.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingCurrencyActivityClosure extends AroundClosure {
  public SettingCurrencyActivityClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SettingCurrencyActivity.handleClick((SettingCurrencyActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
