/*
 * Looks up the title bar, the RecyclerView and the SmartRefreshLayout of an AllCommentListActivity
 * in a view tree and stores them in its fields, then nulls those fields again on unbind; no click
 * listener is attached, so unbind has only fields to reset and throws if called a second time.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AllCommentListActivity_ViewBinding implements Unbinder {
  private AllCommentListActivity target;

  @UiThread
  public AllCommentListActivity_ViewBinding(AllCommentListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommentListActivity_ViewBinding(AllCommentListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.recComment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recComment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recComment = null;
    target.refreshLayout = null;
  }
}
