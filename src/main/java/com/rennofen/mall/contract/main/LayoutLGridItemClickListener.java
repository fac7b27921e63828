/*
 * Handles a click on one cell of the L module grid by dispatching that cell's bean through
 * ActionRouter. The click passes through LimitClickAspectJ's around advice. A static join point
 * part is built once at class load. Each click wraps listener, view and a fresh join point in a
 * closure for the aspect, which reaches onClickBody only if it proceeds.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LayoutLGridItemClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final LayoutLGridAdapter this$2;
   /**
    * The bean of the grid cell this listener was attached to in LayoutLGridAdapter.convert;
    * onClickBody dispatches exactly this bean.
    */
   final HomeItemsBean val$data;

   static {
      ajc$preClinit();
   }

   LayoutLGridItemClickListener(LayoutLGridAdapter itemAdapter, HomeItemsBean data) {
      this.this$2 = itemAdapter;
      this.val$data = data;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LayoutContract.java", LayoutLGridItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.LayoutLGridItemClickListener", "android.view.View", "v", "", "void"), 1295);
   }

   static final void onClickBody(LayoutLGridItemClickListener listener, View view, JoinPoint joinPoint) {
      ActionRouter.dispatch(listener.val$data);
   }

   @Override
   public void onClick(View view) {
      try {
         // Built per click from the shared static part, with this listener as both this and target
         // and the clicked view as the single argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         // The click body runs through the aspect's around advice
         LimitClickAspectJ.aspectOf().aroundClick(new LayoutLGridItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
