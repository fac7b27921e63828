/*
 * Fills EStoreHomeGoodsFragment's RecyclerView, SmartRefreshLayout and EstoreSearchView fields by
 * looking up their ids in the given root view, and clears all three on unbind. Binding must happen
 * before the fragment's initView, which uses the refresh layout and grid immediately.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.EstoreSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreHomeGoodsFragment_ViewBinding implements Unbinder {
  private EStoreHomeGoodsFragment target;

  @UiThread
  public EStoreHomeGoodsFragment_ViewBinding(EStoreHomeGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search view is a required binding too, so any layout used with this fragment must
    // contain R.id.esv.
    target.esv = Utils.findRequiredViewAsType(source, R.id.esv, "field 'esv'", EstoreSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHomeGoodsFragment target = this.target;
    // Guards against unbinding twice; the first call sets target to null, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.esv = null;
  }
}
