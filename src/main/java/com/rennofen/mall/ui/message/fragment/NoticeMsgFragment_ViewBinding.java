/*
 * Binds the RecyclerView and SmartRefreshLayout of NoticeMsgFragment from its inflated view
 * through ButterKnife. The constructor looks up both ids and fails if either view is missing or of
 * the wrong type, and unbind sets both fields back to null.
 */
package com.rennofen.mall.ui.message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeMsgFragment_ViewBinding implements Unbinder {
  private NoticeMsgFragment target;

  @UiThread
  public NoticeMsgFragment_ViewBinding(NoticeMsgFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeMsgFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
