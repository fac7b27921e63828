/*
 * Handles a tap on a store coupon's receive button by calling the presenter's order coupon lookup
 * with the coupon and its threshold amount. onClick sends the listener, view and join point as a
 * closure through the click aspect's around advice, which decides whether onClickBody runs.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyStoreCouponReceiveClickListener implements View.OnClickListener {
   /**
    * Filled once in the static initializer and reused for each join point.
    */
   private static JoinPoint.StaticPart onClickStaticPart;
   final BeautyStoreCouponAdapter adapter;
   final BeautyCouponModel.ContentBean module;

   static {
      initStaticParts();
   }

   BeautyStoreCouponReceiveClickListener(BeautyStoreCouponAdapter adapter, BeautyCouponModel.ContentBean module) {
      this.adapter = adapter;
      this.module = module;
   }

   private static void initStaticParts() {
      Factory factory = new Factory("BeautyStoreDetailContract.java", BeautyStoreCouponReceiveClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyStoreCouponReceiveClickListener", "android.view.View", "view", "", "void"), 250);
   }

   static final void onClickBody(BeautyStoreCouponReceiveClickListener listener, View view, JoinPoint joinPoint) {
      // Reaches the presenter through the adapter; goodsOrderCoupon receives the false flag and
      // the activity money.
      listener.adapter.presenter.goodsOrderCoupon(false, listener.module.getActivityMoney(), listener.module);
   }

   // The click body runs through the click aspect's around advice.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         // The index order must match the casts in the closure's run.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundClick((new BeautyStoreCouponReceiveClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Because T is inferred as RuntimeException, the unchecked cast rethrows the original
      // throwable unchanged.
      throw (T) thrown;
   }
}
