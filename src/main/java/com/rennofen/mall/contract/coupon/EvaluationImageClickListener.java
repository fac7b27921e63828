/*
 * Handles a tap on a picture cell by routing it through LimitClickAspectJ's aroundClick, like the
 * add and delete listeners. onClick builds a join point from the static part made once in the
 * static initializer. It packs the listener, view and join point into a closure, and the aspect
 * decides whether the closure runs the click body.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluationImageClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final EvaluationImageAdapter parent;

   static {
      ajc$preClinit();
   }

   EvaluationImageClickListener(EvaluationImageAdapter parent) {
      this.parent = parent;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishEvaluationContract.java", EvaluationImageClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.EvaluationImageClickListener", "android.view.View", "view", "", "void"), 139);
   }

   static final void onClick_aroundBody0(EvaluationImageClickListener listener, View view, JoinPoint point) {
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, point};
         aspect.aroundClick(new EvaluationImageClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * T is inferred as RuntimeException, so any Throwable, checked ones included, passes through
    * onClick unchanged.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
