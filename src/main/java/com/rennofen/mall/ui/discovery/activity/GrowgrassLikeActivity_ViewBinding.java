/*
 * Binds GrowgrassLikeActivity's title bar, recycler view, refresh layout and all-read text view
 * from the layout into its fields, and clears them in unbind. No listeners are attached here, so
 * unbind only nulls fields; the activity sets the all-read listener itself in initData.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 赞或评论列表
 */
public class GrowgrassLikeActivity_ViewBinding implements Unbinder {
  private GrowgrassLikeActivity target;

  /**
   * Searches the window's decor view, so the content view must be set before this runs.
   */
  @UiThread
  public GrowgrassLikeActivity_ViewBinding(GrowgrassLikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing or the view is not of the field's type.
   */
  @UiThread
  public GrowgrassLikeActivity_ViewBinding(GrowgrassLikeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.all_read = Utils.findRequiredViewAsType(source, R.id.all_read, "field 'all_read'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowgrassLikeActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.all_read = null;
  }
}
