/*
 * Binds the list and refresh layout of the draw-record fragment by id, and the lookup throws if
 * either is missing. There are no click handlers, so unbind only clears the two fields and refuses
 * a second call.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyLotteryRecordFragment_ViewBinding implements Unbinder {
  private FamilyLotteryRecordFragment target;

  @UiThread
  public FamilyLotteryRecordFragment_ViewBinding(FamilyLotteryRecordFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling this.target first makes a repeated unbind throw
    // instead of clearing twice.
    FamilyLotteryRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
