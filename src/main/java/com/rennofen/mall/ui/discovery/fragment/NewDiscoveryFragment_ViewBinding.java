/*
 * Fills NewDiscoveryFragment's annotated view fields from an inflated layout and connects the menu
 * view's debounced click to the fragment's onClick; unbind reverses this. The constructor must run
 * before the fragment uses those fields, and unbind may run only once.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewDiscoveryFragment_ViewBinding implements Unbinder {
  private NewDiscoveryFragment target;

  private View menuView;

  @UiThread
  public NewDiscoveryFragment_ViewBinding(final NewDiscoveryFragment target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id cannot be found in
    // source.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.menu, "field 'mActionMenu' and method 'onClick'");
    target.mActionMenu = Utils.castView(view, R.id.menu, "field 'mActionMenu'", ImageView.class);
    // Kept so that unbind can detach the menu listener, the only listener this binding sets.
    menuView = view;
    // DebouncingOnClickListener drops quick repeat clicks before doClick calls target.onClick,
    // which then passes through the click aspect as well.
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
    NewDiscoveryFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivMsg = null;
    target.tvUnreadnum = null;
    target.mActionMenu = null;

    menuView.setOnClickListener(null);
    menuView = null;
  }
}
