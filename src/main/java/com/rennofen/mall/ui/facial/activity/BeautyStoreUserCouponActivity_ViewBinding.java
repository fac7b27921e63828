/*
 * Looks up BeautyStoreUserCouponActivity's title bar, recycler view and refresh layout under a
 * root view and assigns them to its fields, then clears them in unbind. Each lookup is required,
 * so a layout missing one of these ids fails at construction. No click listeners are bound here.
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

public class BeautyStoreUserCouponActivity_ViewBinding implements Unbinder {
  private BeautyStoreUserCouponActivity target;

  @UiThread
  public BeautyStoreUserCouponActivity_ViewBinding(BeautyStoreUserCouponActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyStoreUserCouponActivity_ViewBinding(BeautyStoreUserCouponActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyStoreUserCouponActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
