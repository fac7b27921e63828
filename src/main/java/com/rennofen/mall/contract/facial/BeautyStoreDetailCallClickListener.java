/*
 * Opens the phone dialer with the store's telephone number when the call button in the store
 * header is tapped. The tap passes through the click aspect's around advice: onClick wraps the
 * listener, view and join point in a closure. onClickBody builds the dial intent only when the
 * advice proceeds.
 */
package com.rennofen.mall.contract.facial;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyStoreDetailCallClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart onClickStaticPart;
   /**
    * Gives access to the head adapter's store data at click time.
    */
   final BeautyStoreDetailHeadAdapter adapter;

   static {
      initStaticParts();
   }

   BeautyStoreDetailCallClickListener(BeautyStoreDetailHeadAdapter adapter) {
      this.adapter = adapter;
   }

   private static void initStaticParts() {
      Factory factory = new Factory("BeautyStoreDetailContract.java", BeautyStoreDetailCallClickListener.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyStoreDetailCallClickListener", "android.view.View", "v", "", "void"), 158);
   }

   static final void onClickBody(BeautyStoreDetailCallClickListener listener, View view, JoinPoint joinPoint) {
      // The dial action opens the dialer with the number filled in; it does not place the call.
      Intent intent = new Intent("android.intent.action.DIAL");
      // For example, a telephone value of 12345 becomes the URI tel:12345.
      Uri uri = Uri.parse("tel:" + listener.adapter.data.getStoreInfo().getStoreTelephone());
      intent.setData(uri);
      ActivityUtils.startActivity(intent);
   }

   // The click body runs through the click aspect's around advice.
   @Override
   public void onClick(View view) {
      try {
         JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         // The order must match the casts the closure performs.
         Object[] state = new Object[]{this, view, joinPoint};
         aspect.aroundClick((new BeautyStoreDetailCallClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException, so any throwable leaves onClick unchanged without being
      // declared.
      throw (T) thrown;
   }
}
