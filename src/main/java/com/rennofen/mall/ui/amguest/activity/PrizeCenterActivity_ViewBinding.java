/*
 * Connects PrizeCenterActivity's three view fields to the views in its layout by id, and sets them
 * back to null on unbind.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PrizeCenterActivity_ViewBinding implements Unbinder {
  private PrizeCenterActivity target;

  @UiThread
  public PrizeCenterActivity_ViewBinding(PrizeCenterActivity target) {
    // The one-argument form looks the views up in the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrizeCenterActivity_ViewBinding(PrizeCenterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must hold all three ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeCenterActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference before nulling the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
