/*
 * Wires CoursesListActivity's title bar, recycler and refresh layout fields to views found by id
 * under a source view, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view. Unbind may run only once.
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

public class CoursesListActivity_ViewBinding implements Unbinder {
  private CoursesListActivity target;

  @UiThread
  public CoursesListActivity_ViewBinding(CoursesListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursesListActivity_ViewBinding(CoursesListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // appears in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursesListActivity target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
