/*
 * Carries the state array built in SettingActivity.onClick. When the click aspect runs it, it
 * unpacks activity, view and join point in that order to call handleClick.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingActivityClosure extends AroundClosure {
  public SettingActivityClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SettingActivity.handleClick((SettingActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
