/*
 * Looks up the store list's RecyclerView and SmartRefreshLayout by id in the root view and stores
 * them in EStoreHomeOfflineStoreFragment's fields, and unbind nulls them again. Both must be bound
 * before the fragment's initView runs, since it configures them at once.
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

public class EStoreHomeOfflineStoreFragment_ViewBinding implements Unbinder {
  private EStoreHomeOfflineStoreFragment target;

  @UiThread
  public EStoreHomeOfflineStoreFragment_ViewBinding(EStoreHomeOfflineStoreFragment target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here immediately, and the quoted field name
    // is included in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHomeOfflineStoreFragment target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
