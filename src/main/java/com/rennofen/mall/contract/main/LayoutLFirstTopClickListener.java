/*
 * Handles a click on the first top image of an L module by dispatching the module adapter's
 * val$topItemsBean1 through ActionRouter. A static join point part is built once at class load.
 * Each click builds a join point, stores listener, view and join point in a closure, and passes it
 * to LimitClickAspectJ's around advice, which runs onClickBody only if it proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutLFirstTopClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final LayoutLModuleAdapter parent;

   static {
      ajc$preClinit();
   }

   LayoutLFirstTopClickListener(LayoutLModuleAdapter delegateAdapter) {
      this.parent = delegateAdapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LayoutContract.java", LayoutLFirstTopClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutLFirstTopClickListener", "android.view.View", "view", "", "void"), 1326);
   }

   static final void onClickBody(LayoutLFirstTopClickListener listener, View view, JoinPoint joinPoint) {
      ActionRouter.dispatch(listener.parent.val$topItemsBean1);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         // The click body runs through the aspect's around advice
         LimitClickAspectJ.aspectOf().aroundClick(new LayoutLFirstTopClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so it never fails and the original throwable, checked
      // or unchecked, propagates unchanged. The RuntimeException return type only lets callers
      // write throw rethrow(...); the method never returns.
      throw (T) thrown;
   }
}
