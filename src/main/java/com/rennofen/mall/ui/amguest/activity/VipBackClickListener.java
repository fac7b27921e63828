/*
 * Closes the VIP screen when its title-bar back button is pressed, after the click has passed
 * through LimitClickAspectJ. onClick builds a JoinPoint and hands the aspect a
 * VipBackClickListenerAjcClosure1, whose run calls onClickBody, which finishes the activity it was
 * given.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class VipBackClickListener implements View.OnClickListener {
   /**
    * Made once when the class loads and reused for every back click.
    */
   private static JoinPoint.StaticPart clickJoinPoint;
   /**
    * The activity this listener finishes; it is set once in the constructor.
    */
   final AMGuestVIPActivity activity;

   static {
      initJoinPoints();
   }

   VipBackClickListener(AMGuestVIPActivity activity) {
      this.activity = activity;
   }

   private static void initJoinPoints() {
      Factory factory = new Factory("AMGuestVIPActivity.java", VipBackClickListener.class);
      clickJoinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.VipBackClickListener", "android.view.View",
            "view", "", "void"), 273);
   }

   /**
    * Static so the closure can call it with the listener taken from its state array.
    */
   static final void onClickBody(VipBackClickListener listener, View view, JoinPoint joinPoint) {
      listener.activity.finish();
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         // The state order (listener, view, JoinPoint) must match what
         // VipBackClickListenerAjcClosure1.run reads.
         aspect.aroundClick(new VipBackClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   /**
    * Rethrows whatever aroundClick throws without wrapping, in the same way as the activity's
    * helper.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
