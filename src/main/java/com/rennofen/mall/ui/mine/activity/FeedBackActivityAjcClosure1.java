/*
 * Holds the activity, clicked view and join point captured in FeedBackActivity.onClick, and when
 * the aspect proceeds it runs FeedBackActivity.onClick_aroundBody0 with them, ignoring args and
 * returning null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackActivityAjcClosure1 extends AroundClosure {
   public FeedBackActivityAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      FeedBackActivity.onClick_aroundBody0((FeedBackActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
