/*
 * Finds the fragment's two bound views in the inflated layout, assigns them to its fields, and
 * sets them back to null on unbind. findRequiredViewAsType throws when an id is missing or the
 * view has another type.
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

public class EstoreSelfDeliveryFragment_ViewBinding implements Unbinder {
  private EstoreSelfDeliveryFragment target;

  @UiThread
  public EstoreSelfDeliveryFragment_ViewBinding(EstoreSelfDeliveryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreSelfDeliveryFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
