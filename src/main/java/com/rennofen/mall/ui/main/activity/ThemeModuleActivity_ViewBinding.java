/*
 * Binds ThemeModuleActivity's recycler, refresh layout and title bar fields to views found by id
 * under a root view, and clears them on unbind. The one-argument constructor uses the window's
 * decor view as that root.
 */
package com.rennofen.mall.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeModuleActivity_ViewBinding implements Unbinder {
  private ThemeModuleActivity target;

  @UiThread
  public ThemeModuleActivity_ViewBinding(ThemeModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeModuleActivity_ViewBinding(ThemeModuleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of the three views fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one set target to null; clearing the three fields
    // stops the activity from holding the views.
    ThemeModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.titleBar = null;
  }
}
