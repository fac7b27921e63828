/*
 * Attaches the search screen's views to a SearchActivity: two title bars, the history and hot tag
 * flows, the result list, containers and the history controls. Construction fills every field from
 * the source tree. It also hooks clicks on the history delete icon and the history finish text to
 * the activity's onClick. unbind nulls the fields, detaches both listeners and forgets the target,
 * and may run only once per binding.
 */
package com.rennofen.mall.ui.main.activity;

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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Holds the delete icon as a plain View so its listener can still be removed in unbind after
   * target.ivHistoryDel is nulled.
   */
  private View viewIvHistoryDel;

  private View viewTvHistoryFinish;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Delegates with the decor view as root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // titlebar and titlebarList are both MyCommonTitleBar. A missing id, or a view of another
    // class, makes the lookup throw with the field named in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.titlebarList = Utils.findRequiredViewAsType(source, R.id.titlebar_list, "field 'titlebarList'", MyCommonTitleBar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    // The description names both the field and the method, so a missing iv_history_del is reported
    // as needed by both.
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'ivHistoryDel' and method 'onClick'");
    target.ivHistoryDel = Utils.castView(view, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
    viewIvHistoryDel = view;
    // Both history controls forward to the same target.onClick with the tapped view. The
    // debouncing wrapper ignores repeat taps until the main thread re-enables it after the current
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_finish, "field 'tvHistoryFinish' and method 'onClick'");
    target.tvHistoryFinish = Utils.castView(view, R.id.tv_history_finish, "field 'tvHistoryFinish'", TextView.class);
    viewTvHistoryFinish = view;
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
    SearchActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind call throw immediately.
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

    // The listeners reach the activity through the captured target, so they are detached from the
    // saved views before those references are released.
    viewIvHistoryDel.setOnClickListener(null);
    viewIvHistoryDel = null;
    viewTvHistoryFinish.setOnClickListener(null);
    viewTvHistoryFinish = null;
  }
}
