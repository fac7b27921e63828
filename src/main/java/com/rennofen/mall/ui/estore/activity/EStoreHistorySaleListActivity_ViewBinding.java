/*
 * Binds the activity's titlebar, recyclerView and refreshLayout fields to views looked up by id,
 * failing if any is missing or of the wrong type, and sets them back to null on unbind.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreHistorySaleListActivity_ViewBinding implements Unbinder {
  private EStoreHistorySaleListActivity target;

  @UiThread
  public EStoreHistorySaleListActivity_ViewBinding(EStoreHistorySaleListActivity target) {
    // Searches the whole window, starting at its decor view, for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreHistorySaleListActivity_ViewBinding(EStoreHistorySaleListActivity target,
      View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreHistorySaleListActivity target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
