/*
 * An AspectJ around closure that carries the listener, clicked view and join point in its state
 * array and, when the advice proceeds, calls ExplainKnowClickListener.onClickBody with them.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ExplainKnowClickClosure extends AroundClosure {
  public ExplainKnowClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state order (listener, view, join point) is fixed by the array built in onClick; run
    // ignores its own args.
    Object[] state = this.state;
    ExplainKnowClickListener.onClickBody((ExplainKnowClickListener) state[0], (View) state[1],
      (JoinPoint) state[2]);
    return null;
  }
}
