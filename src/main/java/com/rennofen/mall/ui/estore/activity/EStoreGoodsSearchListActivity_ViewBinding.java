/*
 * Binds the search list screen's views to fields of EStoreGoodsSearchListActivity and wires the
 * delete-history icon to its onItemClick method. unbind clears every field and detaches that
 * listener. When only the activity is given, lookups start at the window's decor view.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EStoreGoodsSearchListActivity_ViewBinding implements Unbinder {
  private EStoreGoodsSearchListActivity activity;

  /**
   * Kept so that unbind can remove the click listener from the delete-history icon. The activity's
   * own field for it is cleared separately.
   */
  private View deleteHistoryView;

  @UiThread
  public EStoreGoodsSearchListActivity_ViewBinding(EStoreGoodsSearchListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public EStoreGoodsSearchListActivity_ViewBinding(final EStoreGoodsSearchListActivity target, View source) {
    this.activity = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tvSelectNum'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    View view;
    // Looked up once as a plain view, so the same instance serves both the typed field and the
    // click handler. The description names both uses for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_delete_histroy, "field 'ivDeleteHistroy' and method 'onItemClick'");
    target.ivDeleteHistroy = Utils.castView(view, R.id.iv_delete_histroy, "field 'ivDeleteHistroy'", ImageView.class);
    deleteHistoryView = view;
    // Clicks pass through ButterKnife's debouncing listener, so rapid repeated taps do not all
    // reach onItemClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick(clicked);
      }
    });
    target.flowlayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowlayout_history, "field 'flowlayoutHistory'", TagFlowLayout.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreGoodsSearchListActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so a second unbind call throws instead of running again.
    this.activity = null;

    activity.titlebar = null;
    activity.tvSelectNum = null;
    activity.tvTotalNum = null;
    activity.btnSubmit = null;
    activity.ivDeleteHistroy = null;
    activity.flowlayoutHistory = null;
    activity.llHistory = null;
    activity.recyclerView = null;
    activity.refreshLayout = null;

    // Detaching drops the listener's hold on the activity through target. Without it, a click
    // after unbind would still call onItemClick.
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
