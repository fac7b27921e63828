/*
 * Connects IdCardManagerActivity's four view fields to the given root and sends taps on the submit
 * button to onClick. unbind clears the fields and the listener, and may run only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IdCardManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which makes a repeated unbind throw.
   */
  private IdCardManagerActivity target;

  private View viewSubmit;

  @UiThread
  public IdCardManagerActivity_ViewBinding(IdCardManagerActivity target) {
    // With no root given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardManagerActivity_ViewBinding(final IdCardManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvSubmit field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    // castView fails if the view is not a TextView.
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // Debouncing drops rapid repeat taps, so one double tap cannot bind or open the upload page
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardManagerActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvSubmit = null;

    // The listener is detached before the reference is dropped, so the button stops reaching the
    // activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
