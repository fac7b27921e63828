/*
 * Opens SearchActivity when the goods section cell is tapped. It passes categoryId 719, the
 * category attachView puts in the search query, and isBeautyCard true. Unlike the goods listener,
 * it starts the activity without passing a context. The handler goes through
 * LimitClickAspectJ.aroundClick via a join point and closure, and onClick_aroundBody0 runs only if
 * the advice proceeds.
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardGoodsSectionClickListener implements View.OnClickListener {
   /**
    * Static description of onClick, built once when the class initialises.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final BeautyCardGoodsSectionAdapter adapter;

   static {
      ajc$preClinit();
   }

   BeautyCardGoodsSectionClickListener(BeautyCardGoodsSectionAdapter adapter) {
      this.adapter = adapter;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("BeautyCardContract.java", BeautyCardGoodsSectionClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCardGoodsSectionClickListener", "android.view.View", "v", "", "void"), 234);
   }

   static final void onClick_aroundBody0(BeautyCardGoodsSectionClickListener listener, View view, JoinPoint joinPoint) {
      Bundle bundle = new Bundle();
      // Must stay in step with setAppCategory1 in Presenter.attachView if the search page is to
      // show the same goods as the strip.
      bundle.putInt("categoryId", 719);
      bundle.putBoolean("isBeautyCard", true);
      ActivityUtils.startActivity(bundle, SearchActivity.class);
   }

   @Override
   public void onClick(View view) {
      // The click handler runs through the click aspect's around advice.
      try {
         // Join point with this listener as this and target and the view as its argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, joinPoint};
         // The state order must match the casts in
         // BeautyCardGoodsSectionClickListenerAjcClosure1.run.
         aspect.aroundClick(new BeautyCardGoodsSectionClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows the advice's Throwable unchanged.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The erased cast lets any Throwable escape without a throws clause; it never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
