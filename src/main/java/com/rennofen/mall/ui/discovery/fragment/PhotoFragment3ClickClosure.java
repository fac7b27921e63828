/*
 * Holds one click's owner, view and join point, and passes them in that order to
 * PhotoFragment$3.handleClick when the click aspect runs it.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoFragment3ClickClosure extends AroundClosure {

  public PhotoFragment3ClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PhotoFragment$3.handleClick((PhotoFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
