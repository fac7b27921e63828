/*
 * Looks up the activity's views by id under a root view and stores them in the activity's fields.
 * It also attaches debounced click listeners to two of those views, and both listeners call the
 * activity's onClick. The one-argument constructor uses the window's decor view as the root, so
 * the activity's content must already be set. Those two clickable views are kept here so that
 * unbind can detach their listeners. Unbind then nulls each stored field, and a second call
 * throws.
 */
package com.rennofen.mall.ui.amguest.activity;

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

public class AMGuestSkuSearchActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while bound; unbind uses null here to detect a repeated call.
   */
  private AMGuestSkuSearchActivity activity;

  /**
   * Held only so unbind can remove this view's click listener.
   */
  private View historyDelView;

  private View historyFinishView;

  @UiThread
  public AMGuestSkuSearchActivity_ViewBinding(AMGuestSkuSearchActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public AMGuestSkuSearchActivity_ViewBinding(final AMGuestSkuSearchActivity target, View source
  ) {
    this.activity = target;

    // Throws if the id is absent under source or the view is not of the given class; the quoted
    // text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'",
        MyCommonTitleBar.class);
    target.titlebarList = Utils.findRequiredViewAsType(source, R.id.titlebar_list, "field 'titlebarList'",
        MyCommonTitleBar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'",
        LinearLayout.class);
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'",
        TagFlowLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'",
        TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
        RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'",
        LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'",
        FrameLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'",
        LinearLayout.class);
    View view;
    // Looked up once and then cast, because the same view fills a field and receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'ivHistoryDel' and method 'onClick'");
    target.ivHistoryDel = Utils.castView(view, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
    historyDelView = view;
    // The debouncing listener drops rapid repeat clicks before reaching doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share this handler and pass the clicked view as v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history_finish, "field 'tvHistoryFinish' and method 'onClick'");
    target.tvHistoryFinish = Utils.castView(view, R.id.tv_history_finish, "field 'tvHistoryFinish'", TextView.class);
    historyFinishView = view;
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
    AMGuestSkuSearchActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind fails at the check above.
    this.activity = null;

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

    // Detaching the listeners releases the anonymous instances that still reference the activity
    // through target.
    historyDelView.setOnClickListener(null);
    historyDelView = null;
    historyFinishView.setOnClickListener(null);
    historyFinishView = null;
  }
}
