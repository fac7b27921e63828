/*
 * Fills MyCouponCashListFragment's refreshLayout and recyclerView from the views under source with
 * ids refreshLayout and recyclerView, and unbind nulls both again. Either id being absent makes
 * the constructor throw. unbind clears its target reference on the first call, so a second call
 * throws IllegalStateException.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MyCouponCashListFragment;
 * unbind clears them again and may run only once.
 */
public class MyCouponCashListFragment_ViewBinding implements Unbinder {
  private MyCouponCashListFragment target;

  @UiThread
  public MyCouponCashListFragment_ViewBinding(MyCouponCashListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponCashListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so the target is only reachable through the local copy while the fields are
    // reset.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
