/*
 * Connects EstoreHomeMKFragment's four bound view fields to its layout: the constructor finds each
 * one in source by id with a type check, and unbind sets them back to null.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EstoreHomeMKFragment_ViewBinding implements Unbinder {
  private EstoreHomeMKFragment target;

  @UiThread
  public EstoreHomeMKFragment_ViewBinding(EstoreHomeMKFragment target, View source) {
    this.target = target;

    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rcvLeft = Utils.findRequiredViewAsType(source, R.id.rcv_left, "field 'rcvLeft'", RecyclerView.class);
    // rcvRight is taken from R.id.recyclerView.
    target.rcvRight = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rcvRight'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreHomeMKFragment target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.rcvLeft = null;
    target.rcvRight = null;
    target.refreshLayout = null;
  }
}
