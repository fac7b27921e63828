/*
 * Connects EStoreIncomeFragment to its layout. The constructor looks up recyclerView,
 * refreshLayout and the tv_totalbalance TextView by id in the source view, and each lookup fails
 * if the view is missing or has another type. unbind nulls target before clearing the three
 * fields, so calling it a second time throws IllegalStateException.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EStoreIncomeFragment_ViewBinding implements Unbinder {
  private EStoreIncomeFragment target;

  @UiThread
  public EStoreIncomeFragment_ViewBinding(EStoreIncomeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_totalbalance = Utils.findRequiredViewAsType(source, R.id.tv_totalbalance, "field 'tv_totalbalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreIncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_totalbalance = null;
  }
}
