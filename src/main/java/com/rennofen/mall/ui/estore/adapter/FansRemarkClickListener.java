/*
 * Handles taps on the remark button by opening EStoreFansRemarkTagsActivity for the tapped fan.
 * The body is not called directly: onClick packs the listener, view and join point into a closure
 * and gives it to LimitClickAspectJ.aroundClick, which decides whether the body runs.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.MyTeamModel;
import com.rennofen.mall.ui.estore.activity.EStoreFansRemarkTagsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FansRemarkClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   /**
    * Fan this listener acts on, fixed at construction.
    */
   final MyTeamModel.MyTeamBean val$bean;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("EStoreFansCircleAdapter.java", FansRemarkClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.adapter.FansRemarkClickListener", "android.view.View", "v", "", "void"), 170);
   }

   FansRemarkClickListener(EStoreFansCircleAdapter adapter, MyTeamModel.MyTeamBean bean) {
      this.val$bean = bean;
   }

   static final void onClick_aroundBody0(FansRemarkClickListener listener, View view, JoinPoint joinPoint) {
      Bundle bundle = new Bundle();
      // The member id is passed under the key subId, so any reader of these extras must use that
      // same key.
      bundle.putInt("subId", listener.val$bean.getMemberId());
      // ActivityUtils starts the activity with the bundle as its intent extras.
      com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, EStoreFansRemarkTagsActivity.class);
   }

   // The click body runs as the around closure handed to the aspect.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         // Exceptions raised by the body inside the aspect propagate out of onClick unwrapped.
         aspect.aroundClick(new FansRemarkClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
