/*
 * Looks up the order list fragment's expandable list and refresh layout in its root view and
 * assigns them to its fields, throwing if either id is missing or has the wrong type. unbind sets
 * both fields to null, and a second call throws.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreOrderListFragment_ViewBinding implements Unbinder {
  private EStoreOrderListFragment target;

  @UiThread
  public EStoreOrderListFragment_ViewBinding(EStoreOrderListFragment target, View source) {
    this.target = target;

    target.expandList = Utils.findRequiredViewAsType(source, R.id.expand_list, "field 'expandList'", ExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind call fail with the exception above.
    this.target = null;

    target.expandList = null;
    target.refreshLayout = null;
  }
}
