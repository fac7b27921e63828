/*
 * Opens the detail screen for a tapped grid cell. A first file of type 0 opens
 * GrowgrassDetailsActivity, and any other type opens GrowgrassDetailsVideoActivity. Both pass the
 * whole post as the Serializable extra "growgrassBean". As with the collect listener, onClick
 * sends the body through LimitClickAspectJ.aroundClick by way of a join point and closure. The
 * adapter attaches this listener only to posts that have at least one file, and that is what keeps
 * the first-file lookup in the body from failing.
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

class LatestGrowgrassGridItemClickListener implements View.OnClickListener {
   /**
    * The static descriptor of onClick's execution, built once when the class is initialized.
    */
   private static JoinPoint.StaticPart ajc$tjp_0;
   final LatestGrowgrassGridAdapter adapter;
   final int position;

   static {
      ajc$preClinit();
   }

   LatestGrowgrassGridItemClickListener(LatestGrowgrassGridAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("LatestGrowgrassContract.java", LatestGrowgrassGridItemClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.LatestGrowgrassGridItemClickListener", "android.view.View", "view", "", "void"), 497);
   }

   /**
    * The body run by the closure. It chooses the detail screen from the type of the first file of
    * the post at the captured position.
    */
   static final void onClick_aroundBody0(LatestGrowgrassGridItemClickListener listener, View view, JoinPoint joinPoint) {
      if (((GrowgrassPageModel)listener.adapter.modules.get(listener.position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
         Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
         // The cast needs the post object to implement Serializable, or it throws
         // ClassCastException.
         intent.putExtra("growgrassBean", (Serializable)listener.adapter.modules.get(listener.position));
         // The activity is started from the presenter's View context, not from the clicked view.
         listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
      } else {
         Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
         intent.putExtra("growgrassBean", (Serializable)listener.adapter.modules.get(listener.position));
         listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
      }

   }

   @Override
   public void onClick(View view) {
      // Each click builds its own join point from this listener and the view.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

      try {
         // the click runs through the aspect's around advice
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         LatestGrowgrassGridItemClickListenerAjcClosure1 closure = new LatestGrowgrassGridItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint});
         aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Lets a Throwable thrown by the advice leave onClick unchanged, checked or not.
         throw rethrow$(throwable);
      }
   }

   /**
    * The generic throw cast avoids declaring checked exceptions. The method never returns
    * normally.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
