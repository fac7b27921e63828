/*
 * Runs NewDiscoveryFragment.handleClick with the fragment, view and join point stored for one
 * click, once the click aspect lets that click proceed.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HandleClickClosure extends AroundClosure {

  public HandleClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The state array comes from the constructor, and run ignores its own args, so the order
    // fragment, view, join point must match what onClick packed.
    NewDiscoveryFragment.handleClick((NewDiscoveryFragment) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
