/*
 * Binds GoodsRewardFragment's date label, list and refresh layout, and routes debounced date-label
 * clicks to onClick; a missing or mistyped id throws at bind time. unbind may run once: it nulls
 * the three fields and removes the click listener, and throws IllegalStateException on a repeat
 * call.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsRewardFragment_ViewBinding implements Unbinder {
  private GoodsRewardFragment target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View tvTimeView;

  @UiThread
  public GoodsRewardFragment_ViewBinding(final GoodsRewardFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // Repeat taps before the next main-thread pass are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
  }
}
