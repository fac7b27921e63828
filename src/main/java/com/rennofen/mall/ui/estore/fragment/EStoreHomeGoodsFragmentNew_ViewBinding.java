/*
 * Looks up the goods grid's RecyclerView and SmartRefreshLayout by id in the given root view and
 * assigns them to EStoreHomeGoodsFragmentNew's package-visible fields; unbind sets those fields
 * back to null.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreHomeGoodsFragmentNew_ViewBinding implements Unbinder {
  private EStoreHomeGoodsFragmentNew target;

  @UiThread
  public EStoreHomeGoodsFragmentNew_ViewBinding(EStoreHomeGoodsFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type, and
    // the quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHomeGoodsFragmentNew target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
