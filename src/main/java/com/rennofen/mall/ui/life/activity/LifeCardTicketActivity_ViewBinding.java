/*
 * Binds the activity's title bar, list and refresh layout fields to views found by id, and clears
 * those fields on unbind. The one-argument constructor searches the window's decor view;
 * findRequiredViewAsType fails if a view is missing or has a different type.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class LifeCardTicketActivity_ViewBinding implements Unbinder {

  private LifeCardTicketActivity target;

  @UiThread
  public LifeCardTicketActivity_ViewBinding(LifeCardTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeCardTicketActivity_ViewBinding(LifeCardTicketActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeCardTicketActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
