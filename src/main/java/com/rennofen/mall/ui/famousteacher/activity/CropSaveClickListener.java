package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for the save button; the click passes through the LimitClickAspectJ aspect, which decides
 * whether onClickBody runs.
 */
class FTPhotoCropActivity$1 implements View.OnClickListener {

   private static JoinPoint.StaticPart onClickStaticPart = null;

   final FTPhotoCropActivity activity;

   static {
      // The join-point metadata is built once when the class loads and then shared by every click.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      Factory factory;
      factory = new Factory("FTPhotoCropActivity.java", FTPhotoCropActivity$1.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.activity.FTPhotoCropActivity$1", "android.view.View", "v", "", "void"), 101);
   }

   FTPhotoCropActivity$1(FTPhotoCropActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, v, joinPoint};
         // The closure holds this listener, the view and the join point, and the aspect runs it in
         // order to reach onClickBody.
         aspect.aroundClick(new FTPhotoCropActivity$1$AjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         // Lets checked throwables from the aspect pass out of onClick, which declares none,
         // without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The real click action: it saves the cropped image.
    */
   static final void onClickBody(FTPhotoCropActivity$1 listener, View v, JoinPoint joinPoint) {
      listener.activity.saveCroppedImage();
   }

   // Rethrows any throwable from the aspect without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
