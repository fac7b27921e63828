/*
 * Binds the activity's titlebar, recyclerView and refreshLayout fields to views found by id under
 * a source view, and unbind sets them back to null. The one-argument constructor searches the
 * window's decor view. Each lookup is required, so a missing view or one of the wrong type throws
 * at bind time.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ThemeStoreSelfDeliveryActivity_ViewBinding implements Unbinder {
  private ThemeStoreSelfDeliveryActivity target;

  @UiThread
  public ThemeStoreSelfDeliveryActivity_ViewBinding(ThemeStoreSelfDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeStoreSelfDeliveryActivity_ViewBinding(ThemeStoreSelfDeliveryActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeStoreSelfDeliveryActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
