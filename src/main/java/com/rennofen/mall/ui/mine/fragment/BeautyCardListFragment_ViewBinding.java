/*
 * Binds a BeautyCardListFragment's list and refresh-layout fields to views found under a root
 * view, and clears them again on unbind. Each lookup fails at once if the id is missing or the
 * view has a different type.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyCardListFragment_ViewBinding implements Unbinder {
  private BeautyCardListFragment target;

  @UiThread
  public BeautyCardListFragment_ViewBinding(BeautyCardListFragment target, View source) {
    this.target = target;

    target.mRcvCard = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRcvCard'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCardListFragment target = this.target;
    // Unbinding nulls target, so a second call lands here and throws; unbind must run exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvCard = null;
    target.refreshLayout = null;
  }
}
