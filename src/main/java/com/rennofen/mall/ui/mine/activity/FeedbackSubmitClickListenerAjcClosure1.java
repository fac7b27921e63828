package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FeedBackActivity$1$AjcClosure1 extends AroundClosure {
   public FeedBackActivity$1$AjcClosure1(Object[] state) {
      super(state);
   }

   @Override
   public Object run(Object[] args) {
      // Unpacks the state array in the order onClick built it: listener, view, join point.
      FeedBackActivity$1.onClick_aroundBody0((FeedBackActivity$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
      return null;
   }
}
