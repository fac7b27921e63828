/*
 * Connects MyAddressFamilyFragment to its inflated layout: the constructor looks up recyclerView
 * and refreshLayout by id and stores them in the fragment's fields, and unbind clears them again.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAddressFamilyFragment_ViewBinding implements Unbinder {
  private MyAddressFamilyFragment target;

  @UiThread
  public MyAddressFamilyFragment_ViewBinding(MyAddressFamilyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressFamilyFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call clears target
    // before nulling the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
