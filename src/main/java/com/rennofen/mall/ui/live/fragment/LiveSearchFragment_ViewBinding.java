/*
 * Connects a LiveSearchFragment to its layout and click handling. The constructor looks up five
 * required views under the given root, casts them to the fragment's field types, and sends clicks
 * on the history delete icon and on the finish text to the fragment's one onClick method. It keeps
 * its own references to those two clickable views so that unbind can detach their listeners.
 * unbind works once per binding: it nulls every bound field and throws if it is called again.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LiveSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value is how a repeated unbind is
   * detected.
   */
  private LiveSearchFragment target;

  private View ivHistoryDelView;

  private View tvHistoryFinishView;

  @UiThread
  public LiveSearchFragment_ViewBinding(final LiveSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout without this view fails
    // here instead of leaving a null field. The description text only goes into that exception's
    // message.
    view = Utils.findRequiredView(source, R.id.iv_history_del, "field 'ivHistoryDel' and method 'onClick'");
    target.ivHistoryDel = Utils.castView(view, R.id.iv_history_del, "field 'ivHistoryDel'", ImageView.class);
    ivHistoryDelView = view;
    // Both listeners pass the clicked view to the same onClick, so that method has to tell the two
    // apart by the view itself. DebouncingOnClickListener ignores a click that comes right after
    // one it has just handled.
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
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSearchFragment target = this.target;
    // A second unbind reaches this throw, because the first one set the target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHistoryDel = null;
    target.tvHistoryFinish = null;
    target.flowlayoutHistory = null;
    target.llHistoryHot = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable after unbind.
    ivHistoryDelView.setOnClickListener(null);
    ivHistoryDelView = null;
    tvHistoryFinishView.setOnClickListener(null);
    tvHistoryFinishView = null;
  }
}
