/*
 * Handles taps on the phone button by opening the dialer with the fan's mobile number filled in.
 * onClick wraps the body in a closure and hands it to LimitClickAspectJ.aroundClick; the dial
 * intent is started only when the aspect proceeds with that closure.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.amguest.MyTeamModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FansPhoneClickListener implements View.OnClickListener {
   /**
    * Built once in the static initialiser, before any click, and shared by every instance.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final MyTeamModel.MyTeamBean val$bean;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("EStoreFansCircleAdapter.java", FansPhoneClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.adapter.FansPhoneClickListener", "android.view.View", "v", "", "void"), 155);
   }

   FansPhoneClickListener(EStoreFansCircleAdapter adapter, MyTeamModel.MyTeamBean bean) {
      this.val$bean = bean;
   }

   static final void onClick_aroundBody0(FansPhoneClickListener listener, View view, JoinPoint joinPoint) {
      // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
      // call permission is needed here.
      Intent intent = new Intent("android.intent.action.DIAL");
      intent.setData(Uri.parse("tel:" + listener.val$bean.getMobile()));
      com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
   }

   // The click body runs as the around closure handed to the aspect.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         // Slots 0, 1 and 2 must match the casts in the closure's run.
         aspect.aroundClick(new FansPhoneClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
