/*
 * Connects AddressChooseActivity's annotated fields to views in its layout, and sends clicks on
 * the pickup entry and the store row to onWidgtClick. The constructor finds and assigns every
 * view. unbind later nulls the fields and detaches the two click listeners.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AddressChooseActivity_ViewBinding implements Unbinder {
  private AddressChooseActivity target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewPickup;

  private View viewPickupStore;

  @UiThread
  public AddressChooseActivity_ViewBinding(AddressChooseActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressChooseActivity_ViewBinding(final AddressChooseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout lacking one of these ids fails while binding instead of
    // leaving a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_pickup, "field 'llPickup' and method 'onWidgtClick'");
    target.llPickup = Utils.castView(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    viewPickup = view;
    // Both clickable views use DebouncingOnClickListener, which adds its own click throttling in
    // front of the time check in onWidgtClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pickup_store, "field 'rlPickupStore' and method 'onWidgtClick'");
    target.rlPickupStore = Utils.castView(view, R.id.rl_pickup_store, "field 'rlPickupStore'", RelativeLayout.class);
    viewPickupStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.llFamily = Utils.findRequiredViewAsType(source, R.id.ll_family, "field 'llFamily'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressChooseActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.llPickup = null;
    target.tvReceive = null;
    target.tvAddress = null;
    target.rlPickupStore = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv = null;
    target.llNormal = null;
    target.tabLayout = null;
    target.vp = null;
    target.llFamily = null;

    viewPickup.setOnClickListener(null);
    viewPickup = null;
    viewPickupStore.setOnClickListener(null);
    viewPickupStore = null;
  }
}
