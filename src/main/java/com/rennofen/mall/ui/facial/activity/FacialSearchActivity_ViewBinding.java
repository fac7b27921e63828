/*
 * Binds the search screen's views to the activity's fields and sends two clicks to it. The
 * constructor finds each view by id under a root view, casts it and assigns it. It also wires the
 * history-delete icon and the history-finish text to the activity's single onClick(View). unbind()
 * reverses this once, clearing the fields and detaching both listeners; a second call throws.
 */
package com.rennofen.mall.ui.facial.activity;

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

public class FacialSearchActivity_ViewBinding implements Unbinder {
  private FacialSearchActivity target;

  /**
   * Kept apart from the activity's ivHistoryDel and tvHistoryFinish fields because unbind() nulls
   * those first and still needs these references to detach the listeners.
   */
  private View viewHistoryDel;

  private View viewHistoryFinish;

  @UiThread
  public FacialSearchActivity_ViewBinding(FacialSearchActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FacialSearchActivity_ViewBinding(final FacialSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, quoting the
    // field name in the message. A layout missing any of these views therefore fails here, not at
    // first use.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.titlebarList = Utils.findRequiredViewAsType(source, R.id.titlebar_list, "field 'titlebarList'", MyCommonTitleBar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'ivHistoryDel' and method 'onClick'");
    target.ivHistoryDel = Utils.castView(view, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
    viewHistoryDel = view;
    // The debouncing listener drops a click that follows another too closely, then forwards to
    // onClick, which must tell the two views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_finish, "field 'tvHistoryFinish' and method 'onClick'");
    target.tvHistoryFinish = Utils.castView(view, R.id.tv_history_finish, "field 'tvHistoryFinish'", TextView.class);
    viewHistoryFinish = view;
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
    FacialSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.titlebarList = null;
    target.llTitle = null;
    target.flowlayoutHistory = null;
    target.flowlayoutHot = null;
    target.recyclerView = null;
    target.llSearch = null;
    target.fragmentContainer = null;
    target.llHistoryHot = null;
    target.ivHistoryDel = null;
    target.tvHistoryFinish = null;

    // Clearing the listeners releases the anonymous listeners, which hold the activity through the
    // captured target.
    viewHistoryDel.setOnClickListener(null);
    viewHistoryDel = null;
    viewHistoryFinish.setOnClickListener(null);
    viewHistoryFinish = null;
  }
}
