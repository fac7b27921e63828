/*
 * Connects EStoreHomeProjectFragment to its layout. The constructor looks up recyclerView and
 * refreshLayout by id in the source view, and each lookup fails if the view is missing or has
 * another type. unbind clears both fields and may run only once: it nulls target first, so a
 * second call throws IllegalStateException.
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

public class EStoreHomeProjectFragment_ViewBinding implements Unbinder {
  private EStoreHomeProjectFragment target;

  @UiThread
  public EStoreHomeProjectFragment_ViewBinding(EStoreHomeProjectFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHomeProjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
