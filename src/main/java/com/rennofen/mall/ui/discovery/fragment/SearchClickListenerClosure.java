/*
 * Holds one search click's listener, view and join point, and passes them to
 * SearchClickListener.openGrowgrassSearch when the click aspect runs it.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickListenerClosure extends AroundClosure {

  public SearchClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The index order must match the array built in SearchClickListener.onClick; the result is
    // null because the target method is void.
    SearchClickListener.openGrowgrassSearch((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
