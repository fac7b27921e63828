/*
 * ButterKnife binding for LiveRoomGoodsListFragment: the constructor looks up recyclerView,
 * refreshLayout and the rl container in the inflated view and assigns them. unbind sets all three
 * back to null. Each lookup is required, so a missing id or wrong view type throws during binding.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveRoomGoodsListFragment_ViewBinding implements Unbinder {
  private LiveRoomGoodsListFragment target;

  @UiThread
  public LiveRoomGoodsListFragment_ViewBinding(LiveRoomGoodsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // rl must be bound before initView runs, because initView attaches the dismiss listener to it.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRoomGoodsListFragment target = this.target;
    // The first unbind nulls target, so calling it a second time throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rl = null;
  }
}
