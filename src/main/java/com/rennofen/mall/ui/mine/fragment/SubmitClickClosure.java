/*
 * Carries the submit click's state for the aspect and runs the validating click body when the
 * aspect proceeds.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {

  public SubmitClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Positions follow the array built in SubmitClickListener.onClick.
    SubmitClickListener.onClickBody((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
