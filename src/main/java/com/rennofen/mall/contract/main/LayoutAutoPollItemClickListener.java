/*
 * Handles a click on an auto-poll item image by dispatching the owning adapter's val$bean through
 * ActionRouter, with the click routed through LimitClickAspectJ's around advice. The static join
 * point part is built once at class load. Each click then builds a join point, packs listener,
 * view and join point into a closure, and hands that closure to the aspect, which reaches
 * onClickBody only if it proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutAutoPollItemClickListener implements View.OnClickListener {
   /**
    * Shared by every instance; null until the static block below fills it, which happens before
    * any onClick can run.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final LayoutAutoPollItemAdapter parent;

   static {
      ajc$preClinit();
   }

   LayoutAutoPollItemClickListener(LayoutAutoPollItemAdapter pollAdapter) {
      this.parent = pollAdapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LayoutContract.java", LayoutAutoPollItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutAutoPollItemClickListener", "android.view.View", "v", "", "void"), 785);
   }

   static final void onClickBody(LayoutAutoPollItemClickListener listener, View view, JoinPoint joinPoint) {
      ActionRouter.dispatch(listener.parent.val$bean);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         // The click body runs through the aspect's around advice
         LimitClickAspectJ.aspectOf().aroundClick(new LayoutAutoPollItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
