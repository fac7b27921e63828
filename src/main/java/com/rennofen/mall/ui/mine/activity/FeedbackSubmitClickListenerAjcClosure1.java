/*
 * Carries the listener, view and join point from FeedbackSubmitClickListener.onClick, and when the
 * aspect proceeds it calls FeedbackSubmitClickListener.onClick_aroundBody0 with them, ignoring
 * args and returning null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedbackSubmitClickListenerAjcClosure1 extends AroundClosure {
   public FeedbackSubmitClickListenerAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      FeedbackSubmitClickListener.onClick_aroundBody0((FeedbackSubmitClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
