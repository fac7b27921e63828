/*
 * Holds one message-icon click's listener, view and join point, and passes them to
 * MessageClickListener.openMessageCenter when the click aspect runs it.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MessageClickListenerClosure extends AroundClosure {

  public MessageClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The index order must match the array built in MessageClickListener.onClick; the result is
    // null because the target method is void.
    MessageClickListener.openMessageCenter((MessageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
