/*
 * Looks up BreakfastDetailsfragment's recycler view, refresh layout and pay text by id and assigns
 * them to its fields, failing if any is missing or of the wrong type. unbind nulls those fields
 * again.
 */
package com.rennofen.mall.ui.life.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BreakfastDetailsfragment_ViewBinding implements Unbinder {
  private BreakfastDetailsfragment target;

  @UiThread
  public BreakfastDetailsfragment_ViewBinding(BreakfastDetailsfragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastDetailsfragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above instead of nulling
    // the fields twice.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_pay = null;
  }
}
