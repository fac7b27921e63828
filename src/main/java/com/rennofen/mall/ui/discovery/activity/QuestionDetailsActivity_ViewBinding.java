/*
 * Connects a QuestionDetailsActivity to its layout. The constructor finds the title bar, recycler
 * view and refresh layout by id under a root view and stores them in the activity's fields. Later,
 * unbind sets those fields back to null and drops the held activity.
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

public class QuestionDetailsActivity_ViewBinding implements Unbinder {
  private QuestionDetailsActivity activity;

  @UiThread
  public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity activity) {
    // With no explicit root, the window's decor view is used, so all three ids are searched across
    // the whole window hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailsActivity_ViewBinding(QuestionDetailsActivity target, View source) {
    this.activity = target;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailsActivity target = this.activity;
    // The activity reference is cleared before the fields, so a second unbind call throws instead
    // of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
