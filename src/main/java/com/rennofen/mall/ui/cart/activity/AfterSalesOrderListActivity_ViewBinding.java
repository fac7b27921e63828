/*
 * Butter Knife binding that fills the title bar, list and refresh layout fields of
 * AfterSalesOrderListActivity from a view tree and clears them again on unbind. Each binding
 * instance holds one activity and may be unbound only once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AfterSalesOrderListActivity_ViewBinding implements Unbinder {
  private AfterSalesOrderListActivity target;

  @UiThread
  public AfterSalesOrderListActivity_ViewBinding(AfterSalesOrderListActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesOrderListActivity_ViewBinding(final AfterSalesOrderListActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, so the
    // layout must keep these ids and types.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesOrderListActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
