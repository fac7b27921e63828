/*
 * Connects BeautyCouponActivity's three view fields to the views in its layout on bind and clears
 * them on unbind.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BeautyCouponActivity_ViewBinding implements Unbinder {
  private BeautyCouponActivity target;

  @UiThread
  public BeautyCouponActivity_ViewBinding(BeautyCouponActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyCouponActivity_ViewBinding(BeautyCouponActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or has another type, so the
    // layout must contain all three.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCouponActivity target = this.target;
    // A second unbind throws; nulling target right after this check is what makes a repeat call
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity holds none after unbinding.
    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
