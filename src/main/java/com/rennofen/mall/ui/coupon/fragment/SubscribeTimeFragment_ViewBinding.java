/*
 * Binds SubscribeTimeFragment's title bar and both RecyclerViews by id from the inflated view.
 * findRequiredViewAsType checks that each view is present and of the right type. unbind clears
 * those fields and the link to the fragment, and a second unbind throws IllegalStateException.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SubscribeTimeFragment_ViewBinding implements Unbinder {
   private SubscribeTimeFragment target;

   @UiThread
   public SubscribeTimeFragment_ViewBinding(SubscribeTimeFragment target, View source) {
      this.target = target;
      // The quoted field description is used in the error message if the view is missing or of
      // another type.
      target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
      target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
      target.rvHour = Utils.findRequiredViewAsType(source, R.id.rv_hour, "field 'rvHour'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The fragment is copied to a local before the field is nulled, so its views can still be
      // cleared.
      SubscribeTimeFragment target = this.target;
      if(target != null) {
         this.target = null;
         target.titlebar = null;
         target.rvDay = null;
         target.rvHour = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
