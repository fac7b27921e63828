/*
 * Handles a tap on a platform coupon's detail text by opening the coupon project details route
 * with the coupon id. The tap goes through an around advice: onClick wraps the listener, view and
 * join point in a closure and hands it to the click aspect. The body in onClickBody runs only when
 * the advice proceeds.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyPlatformCouponDetailClickListener implements View.OnClickListener {
   /**
    * Built once in the static initializer and reused by every click to describe the onClick
    * execution.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final BeautyPlatformCouponAdapter adapter;
   final BeautyCouponModel.ContentBean module;

   static {
      initStaticParts();
   }

   BeautyPlatformCouponDetailClickListener(BeautyPlatformCouponAdapter adapter, BeautyCouponModel.ContentBean module) {
      this.adapter = adapter;
      this.module = module;
   }

   private static void initStaticParts() {
      Factory factory = new Factory("BeautyStoreDetailContract.java", BeautyPlatformCouponDetailClickListener.class);
      // The signature describes onClick with one View parameter and a void return, matching the
      // join point made in onClick.
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyPlatformCouponDetailClickListener", "android.view.View", "v", "", "void"), 342);
   }

   static final void onClickBody(BeautyPlatformCouponDetailClickListener listener, View view, JoinPoint joinPoint) {
      // Passes the coupon id to the route as the int extra "id".
      ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", listener.module.getId()).navigation();
   }

   // The click body runs through the click aspect's around advice.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         // The order listener, view, join point must match the indices the closure reads back in
         // run.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundClick((new BeautyPlatformCouponDetailClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Callers get T inferred as RuntimeException, so the unchecked cast lets a checked throwable
      // escape onClick unchanged.
      throw (T) thrown;
   }
}
