/*
 * Connects GrowgrassModuleFragment's recyclerView and refreshLayout fields to the views with those
 * ids in the source view, and Utils.findRequiredViewAsType throws if either view is absent or has
 * the wrong type. unbind nulls both fields so the fragment no longer holds the views, and a second
 * call throws IllegalStateException because the target was already cleared.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GrowgrassModuleFragment_ViewBinding implements Unbinder {
  private GrowgrassModuleFragment target;

  @UiThread
  public GrowgrassModuleFragment_ViewBinding(GrowgrassModuleFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowgrassModuleFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
