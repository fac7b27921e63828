/*
 * Opens GoodsDetailsActivity for the tapped goods item, passing its goodsId under the "goodsId"
 * key and starting it from the presenter's Activity. As with the other click listeners here,
 * onClick builds a join point and hands a closure to LimitClickAspectJ.aroundClick. The navigation
 * in onClick_aroundBody0 runs only if that advice proceeds.
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardGoodsClickListener implements View.OnClickListener {
   /**
    * Static description of onClick, set once by the static initialiser.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final BeautyCardGoodsAdapter adapter;
   /**
    * The goods record bound to the row when the listener was attached.
    */
   final GoodsListModel goodsData;

   static {
      ajc$preClinit();
   }

   BeautyCardGoodsClickListener(BeautyCardGoodsAdapter adapter, GoodsListModel goodsData) {
      this.adapter = adapter;
      this.goodsData = goodsData;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("BeautyCardContract.java", BeautyCardGoodsClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCardGoodsClickListener", "android.view.View", "v", "", "void"), 201);
   }

   /**
    * The extras carry only the id, so the detail page must load everything else itself.
    */
   static final void onClick_aroundBody0(BeautyCardGoodsClickListener listener, View view, JoinPoint joinPoint) {
      Bundle bundle = new Bundle();
      bundle.putInt("goodsId", listener.goodsData.getGoodsId());
      ActivityUtils.startActivity(bundle, listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
   }

   @Override
   public void onClick(View view) {
      // The click handler runs through the click aspect's around advice.
      try {
         // Join point with this listener as this and target and the view as its argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, joinPoint};
         // The state order must match the casts in BeautyCardGoodsClickListenerAjcClosure1.run.
         aspect.aroundClick(new BeautyCardGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows the advice's Throwable unchanged, checked or not.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The erased cast lets a checked Throwable escape; the method never returns.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
