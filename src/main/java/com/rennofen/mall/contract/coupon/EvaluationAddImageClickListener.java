/*
 * Handles a tap on the add-picture cell by asking the presenter's view to show its dialog, but
 * only through LimitClickAspectJ's around advice. onClick packs the listener, the view and a join
 * point into a closure, and the aspect decides whether that closure runs. The static part that
 * describes onClick is built once, in the static initializer, before any click can happen.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluationAddImageClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final EvaluationImageAdapter parent;

   static {
      // ajc$tjp_0 has to be set here because every onClick passes it to Factory.makeJP.
      ajc$preClinit();
   }

   EvaluationAddImageClickListener(EvaluationImageAdapter parent) {
      this.parent = parent;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishEvaluationContract.java", EvaluationAddImageClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.EvaluationAddImageClickListener", "android.view.View", "view", "", "void"), 127);
   }

   /**
    * The real click body; it is reached only through the closure's run method.
    */
   static final void onClick_aroundBody0(EvaluationAddImageClickListener listener, View view, JoinPoint point) {
      listener.parent.presenter.getView().showDialog();
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, point};
         aspect.aroundClick(new EvaluationAddImageClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Rethrows any Throwable unchanged, checked or not. T is inferred as RuntimeException at the
    * call site, so onClick needs no throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
