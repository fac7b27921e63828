/*
 * Connects EStoreHomeSelectFragment to its layout. The constructor looks up recyclerView,
 * refreshLayout and the EstoreSearchView esv by id in the source view, and each lookup fails if
 * the view is missing or has another type. unbind nulls target and then all three fields, so a
 * second unbind throws IllegalStateException instead of clearing the fields again.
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

public class EStoreHomeSelectFragment_ViewBinding implements Unbinder {
  private EStoreHomeSelectFragment target;

  @UiThread
  public EStoreHomeSelectFragment_ViewBinding(EStoreHomeSelectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.esv = Utils.findRequiredViewAsType(source, R.id.esv, "field 'esv'", EstoreSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHomeSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.esv = null;
  }
}
