/*
 * Carries the activity, view and join point from FollowListActivity.onClick, and when the aspect
 * proceeds it calls FollowListActivity.onClick_aroundBody0 with them, returning null.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowListActivityAjcClosure1 extends AroundClosure {
   public FollowListActivityAjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      FollowListActivity.onClick_aroundBody0((FollowListActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
