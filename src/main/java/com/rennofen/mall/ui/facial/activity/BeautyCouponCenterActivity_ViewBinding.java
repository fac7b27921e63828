/*
 * Connects BeautyCouponCenterActivity's view fields to its layout and wires four filter headers
 * (city, brand, conditions and order) to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by id; for the four headers it keeps the View in a field and sets
 * a debouncing listener. unbind nulls every activity field and then detaches those four listeners.
 * Bind must come before unbind, and unbind may run only once.
 */
package com.rennofen.mall.ui.facial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.IconTextView;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyCouponCenterActivity_ViewBinding implements Unbinder {
  private BeautyCouponCenterActivity target;

  /**
   * Kept only so unbind can remove the click listeners; each is non-null after the constructor
   * succeeds, since a missing view throws there.
   */
  private View cityView;
  private View brandView;
  private View conditionsView;
  private View orderView;

  @UiThread
  public BeautyCouponCenterActivity_ViewBinding(BeautyCouponCenterActivity target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyCouponCenterActivity_ViewBinding(final BeautyCouponCenterActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // Looked up once, then cast to LinearLayout for the field and reused as the host of the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    cityView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. All four headers pass the tapped view, so onViewClicked must tell them
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'll_brand' and method 'onViewClicked'");
    target.ll_brand = Utils.castView(view, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.iv_brand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'iv_brand'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_conditions, "field 'll_conditions' and method 'onViewClicked'");
    target.ll_conditions = Utils.castView(view, R.id.ll_conditions, "field 'll_conditions'", LinearLayout.class);
    conditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_conditions = Utils.findRequiredViewAsType(source, R.id.tv_conditions, "field 'tv_conditions'", TextView.class);
    target.iv_conditions = Utils.findRequiredViewAsType(source, R.id.iv_conditions, "field 'iv_conditions'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'll_order' and method 'onViewClicked'");
    target.ll_order = Utils.castView(view, R.id.ll_order, "field 'll_order'", LinearLayout.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.iv_order = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'iv_order'", ImageView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.ll_title_text = Utils.findRequiredViewAsType(source, R.id.ll_title_text, "field 'll_title_text'", LinearLayout.class);
    // Field names differ from ids here: mSearchEt binds et_search_keywords and mIcEtDel binds
    // ic_et_del, so renaming either id needs a matching change here.
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mSearchEt'", EditText.class);
    target.mIcEtDel = Utils.findRequiredViewAsType(source, R.id.ic_et_del, "field 'mIcEtDel'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCouponCenterActivity target = this.target;
    // Clearing target first makes a repeated unbind fail instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ll_city = null;
    target.tv_city = null;
    target.iv_city = null;
    target.ll_brand = null;
    target.tv_brand = null;
    target.iv_brand = null;
    target.ll_conditions = null;
    target.tv_conditions = null;
    target.iv_conditions = null;
    target.ll_order = null;
    target.tv_order = null;
    target.iv_order = null;
    target.tv_title_text = null;
    target.ll_title_text = null;
    target.mSearchEt = null;
    target.mIcEtDel = null;

    // Detaching the listeners removes the views' references to the activity through those
    // listeners.
    cityView.setOnClickListener(null);
    cityView = null;
    brandView.setOnClickListener(null);
    brandView = null;
    conditionsView.setOnClickListener(null);
    conditionsView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
