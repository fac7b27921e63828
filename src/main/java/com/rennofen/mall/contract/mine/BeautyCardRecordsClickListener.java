/*
 * Opens BeautyCardRecordActivity, with no extras, when the records link in the header is tapped.
 * As with the other listeners, onClick builds a join point and passes a closure to
 * LimitClickAspectJ.aroundClick. The activity starts only if the advice proceeds into
 * onClick_aroundBody0.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.ui.mine.activity.BeautyCardRecordActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardRecordsClickListener implements View.OnClickListener {
   /**
    * Static description of onClick, created once by the static initialiser.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final BeautyCardTitleAdapter adapter;

   static {
      ajc$preClinit();
   }

   BeautyCardRecordsClickListener(BeautyCardTitleAdapter adapter) {
      this.adapter = adapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("BeautyCardContract.java", BeautyCardRecordsClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCardRecordsClickListener", "android.view.View", "view", "", "void"), 172);
   }

   /**
    * No context or bundle is passed, so the records page gets no data about the current card.
    */
   static final void onClick_aroundBody0(BeautyCardRecordsClickListener listener, View view, JoinPoint joinPoint) {
      ActivityUtils.startActivity(BeautyCardRecordActivity.class);
   }

   @Override
   public void onClick(View view) {
      // The click handler runs through the click aspect's around advice.
      try {
         // Join point with this listener as this and target and the view as its argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, joinPoint};
         // The state order must match the casts in BeautyCardRecordsClickListenerAjcClosure1.run.
         aspect.aroundClick(new BeautyCardRecordsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows the advice's Throwable unchanged, checked or not.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The erased cast lets a checked Throwable escape; the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
