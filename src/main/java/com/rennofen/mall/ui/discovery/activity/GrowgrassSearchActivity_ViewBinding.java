/*
 * Binds ten view fields of GrowgrassSearchActivity and wires the history delete icon and the
 * history finish text to the activity's onClick through debouncing listeners. The one-argument
 * constructor uses the window's decor view as root, so the activity's layout must already be set
 * or the required lookups throw. unbind clears the target first, nulls all ten fields, then
 * removes both listeners through the view references kept here.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GrowgrassSearchActivity_ViewBinding implements Unbinder {
  private GrowgrassSearchActivity target;

  /**
   * Kept so unbind can still reach these views and remove their listeners after the matching
   * activity fields are nulled.
   */
  private View ivHistoryDelView;
  private View tvHistoryFinishView;

  @UiThread
  public GrowgrassSearchActivity_ViewBinding(GrowgrassSearchActivity target) {
    // The decor view is the window's top view, so every id in the activity's content layout is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrowgrassSearchActivity_ViewBinding(final GrowgrassSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.titlebarList = Utils.findRequiredViewAsType(source, R.id.titlebar_list, "field 'titlebarList'", MyCommonTitleBar.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'ivHistoryDel' and method 'onClick'");
    target.ivHistoryDel = Utils.castView(view, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
    ivHistoryDelView = view;
    // Both listeners capture the final target parameter and share its one onClick, which gets the
    // clicked view to tell the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_finish, "field 'tvHistoryFinish' and method 'onClick'");
    target.tvHistoryFinish = Utils.castView(view, R.id.tv_history_finish, "field 'tvHistoryFinish'", TextView.class);
    tvHistoryFinishView = view;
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
    GrowgrassSearchActivity target = this.target;
    // A second unbind fails here before any field is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.titlebarList = null;
    target.llSearch = null;
    target.recyclerView = null;
    target.flowlayoutHistory = null;
    target.flowlayoutHot = null;
    target.llHistoryHot = null;
    target.fragmentContainer = null;
    target.ivHistoryDel = null;
    target.tvHistoryFinish = null;

    // Removing the listeners also drops their captured activity reference, so views still held
    // elsewhere no longer keep the activity reachable.
    ivHistoryDelView.setOnClickListener(null);
    ivHistoryDelView = null;
    tvHistoryFinishView.setOnClickListener(null);
    tvHistoryFinishView = null;
  }
}
