/*
 * Opens a post's detail screen from the newer grid. The first file's type chooses the screen: type
 * 0 opens GrowgrassDetailsActivity, and any other type opens GrowgrassDetailsVideoActivity. Both
 * receive the post under the extra key "growgrassBean". The click is routed through
 * LimitClickAspectJ.aroundClick with a join point and closure, and the body runs only if the
 * advice proceeds. The adapter attaches this listener only when the post has at least one file,
 * which keeps get(0) valid here.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LatestGrowgrassNewGridItemClickListener implements View.OnClickListener {
   /**
    * Built once during class initialization and shared by every join point this listener creates.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final LatestGrowgrassNewGridAdapter adapter;
   final int position;

   static {
      ajc$preClinit();
   }

   LatestGrowgrassNewGridItemClickListener(LatestGrowgrassNewGridAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LatestGrowgrassContract.java", LatestGrowgrassNewGridItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.LatestGrowgrassNewGridItemClickListener", "android.view.View", "view", "", "void"), 370);
   }

   /**
    * Reads the post at the captured position, so that index must still point at the same post when
    * the tap happens.
    */
   static final void onClick_aroundBody0(LatestGrowgrassNewGridItemClickListener listener, View view, JoinPoint joinPoint) {
      if (((GrowgrassPageModel)listener.adapter.modules.get(listener.position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
         Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
         // The post object must implement Serializable, or this cast throws ClassCastException.
         intent.putExtra("growgrassBean", (Serializable)listener.adapter.modules.get(listener.position));
         listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
      } else {
         Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
         intent.putExtra("growgrassBean", (Serializable)listener.adapter.modules.get(listener.position));
         listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
      }

   }

   @Override
   public void onClick(View view) {
      // A fresh join point for each click, holding this listener and the clicked view.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

      try {
         // the click runs through the aspect's around advice
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         LatestGrowgrassNewGridItemClickListenerAjcClosure1 closure = new LatestGrowgrassNewGridItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
         aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Throws any advice failure on unchanged, whether or not it is checked.
         throw rethrow$(throwable);
      }
   }

   /**
    * The generic cast gets around checked-exception rules. The method never returns normally.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
