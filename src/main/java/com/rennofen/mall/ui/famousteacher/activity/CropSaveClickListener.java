/*
 * Save-button listener whose clicks pass through LimitClickAspectJ's around advice. onClick builds
 * a join point from a static part made once in the static initializer. It packs the listener, the
 * view and that join point into a state array, in that order, and passes a closure over the array
 * to aroundClick. If the aspect proceeds, the closure calls onClickBody, which asks the activity
 * to crop and save.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the save button; the click passes through the LimitClickAspectJ aspect, which decides
 * whether onClickBody runs.
 */
class CropSaveClickListener implements View.OnClickListener {

   /**
    * Describes the execution of onClick; it is built once when the class loads and shared by every
    * click.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;

   final FTPhotoCropActivity activity;

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory;
      factory = new Factory("FTPhotoCropActivity.java", CropSaveClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.activity.CropSaveClickListener", "android.view.View", "v", "", "void"), 101);
   }

   /**
    * Holds the activity whose saveCroppedImage runs when a click is allowed through.
    */
   CropSaveClickListener(FTPhotoCropActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, v, joinPoint};
         // The closure unpacks the state array by position, so the order listener, view, join
         // point must stay in step with CropSaveClickListenerAjcClosure1.run.
         aspect.aroundClick(new CropSaveClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Any throwable from the aspect, checked or not, leaves onClick unchanged.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Runs only when the aspect lets the click proceed; the view and join point are passed along
    * but not used.
    */
   static final void onClickBody(CropSaveClickListener listener, View v, JoinPoint joinPoint) {
      listener.activity.saveCroppedImage();
   }

   // Rethrows any throwable from the aspect without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
