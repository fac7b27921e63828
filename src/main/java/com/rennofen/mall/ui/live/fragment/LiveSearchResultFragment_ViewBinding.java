/*
 * Assigns a LiveSearchResultFragment's recyclerView and refreshLayout fields from required views
 * under the given root, and clears them in unbind. The constructor throws if either id is missing
 * or the view has the wrong type. unbind works only once, because it nulls its target and throws
 * when that target is already null.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSearchResultFragment_ViewBinding implements Unbinder {
  private LiveSearchResultFragment target;

  @UiThread
  public LiveSearchResultFragment_ViewBinding(LiveSearchResultFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
