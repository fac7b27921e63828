/*
 * Handles a click on a padded grid cell by dispatching that cell's bean through ActionRouter, with
 * the click passing through LimitClickAspectJ's around advice. A static join point part is built
 * once at class load. Each click builds a join point and a closure of listener, view and join
 * point for the aspect, which reaches onClickBody only if it proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutPaddedGridClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   /**
    * The bean bound at this cell's position; onClickBody dispatches it, so each cell routes its
    * own item.
    */
   final HomeItemsBean val$bean;
   final LayoutPaddedGridAdapter parent;

   static {
      ajc$preClinit();
   }

   LayoutPaddedGridClickListener(LayoutPaddedGridAdapter delegateAdapter, HomeItemsBean bean) {
      this.parent = delegateAdapter;
      this.val$bean = bean;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LayoutContract.java", LayoutPaddedGridClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutPaddedGridClickListener", "android.view.View", "view", "", "void"), 1444);
   }

   static final void onClickBody(LayoutPaddedGridClickListener listener, View view, JoinPoint joinPoint) {
      ActionRouter.dispatch(listener.val$bean);
   }

   @Override
   public void onClick(View view) {
      try {
         // A new join point for every click, with this listener as both this and target and the
         // clicked container view as the argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         // The click body runs through the aspect's around advice
         LimitClickAspectJ.aspectOf().aroundClick(new LayoutPaddedGridClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
