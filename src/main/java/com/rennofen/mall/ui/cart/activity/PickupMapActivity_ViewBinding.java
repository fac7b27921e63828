/*
 * Looks up eleven views of the pickup map screen and stores them in fields of PickupMapActivity,
 * then clears those fields again on unbind. A binding can search the activity's own window or a
 * given root view. Every lookup uses Butter Knife's required-view check, so the layout must hold
 * each id with a view of the matching class. unbind() may run once per binding, and a second call
 * fails because the held activity is dropped on the first.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PickupMapActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind and never set again.
   */
  private PickupMapActivity target;

  @UiThread
  public PickupMapActivity_ViewBinding(PickupMapActivity target) {
    // The window's decor view is the search root, so each id may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupMapActivity_ViewBinding(final PickupMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field text is used only in that error message.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.llPickup = Utils.findRequiredViewAsType(source, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_userinfo, "field 'tvUserinfo'", TextView.class);
    target.tvPickaddress = Utils.findRequiredViewAsType(source, R.id.tv_pickaddress, "field 'tvPickaddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupMapActivity target = this.target;
    // A repeat call to unbind lands here, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity keeps no view references once unbound.
    target.mMapView = null;
    target.titlebar = null;
    target.tvStore = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llStore = null;
    target.llPickup = null;
    target.llBottom = null;
    target.tvDate = null;
    target.tvUserinfo = null;
    target.tvPickaddress = null;
  }
}
