/*
 * Fills ReleaseCategoryActivity's title bar, recycler view and refresh layout fields from ids
 * under a root view. unbind sets those fields back to null and drops the held activity, so one
 * binding can be cleared only once.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReleaseCategoryActivity_ViewBinding implements Unbinder {
  private ReleaseCategoryActivity activity;

  @UiThread
  public ReleaseCategoryActivity_ViewBinding(ReleaseCategoryActivity activity) {
    // Uses the window's decor view as the root, so all three ids are searched across the whole
    // window hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCategoryActivity_ViewBinding(ReleaseCategoryActivity target, View source) {
    this.activity = target;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCategoryActivity target = this.activity;
    // A cleared reference means unbind has already run, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
