/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated root and sends clicks
 * on the root itself to onViewClicked; unbind reverses both. findRequiredViewAsType throws when a
 * view is missing or has the wrong type, naming the field given in the description string.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyStoreListFragment_ViewBinding implements Unbinder {
  private BeautyStoreListFragment target;

  private View view;

  @UiThread
  public BeautyStoreListFragment_ViewBinding(final BeautyStoreListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The root is kept so unbind can remove the listener it receives here.
    this.view = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyStoreListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;

    view.setOnClickListener(null);
    view = null;
  }
}
