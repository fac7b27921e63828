/*
 * Connects FacialCouponListFragment to its layout by filling its list and refresh layout fields
 * from source by id; unbind clears them and leaves the binding unusable.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FacialCouponListFragment_ViewBinding implements Unbinder {
  private FacialCouponListFragment target;

  @UiThread
  public FacialCouponListFragment_ViewBinding(FacialCouponListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FacialCouponListFragment target = this.target;
    // A repeated unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
