/*
 * Binds GiftPackageStandardsFragment's views from its inflated layout and wires the close and
 * confirm buttons to onWidgtClick. The constructor looks up every id and throws if one is missing
 * or has the wrong type. unbind reverses this: it nulls the fragment's fields and detaches both
 * click listeners.
 */
package com.rennofen.mall.ui.amguest.fragment;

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
import com.zhy.view.flowlayout.TagFlowLayout;

public class GiftPackageStandardsFragment_ViewBinding implements Unbinder {
  private GiftPackageStandardsFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own view fields have been
   * cleared.
   */
  private View ivCloseView;
  private View btSureView;

  @UiThread
  public GiftPackageStandardsFragment_ViewBinding(final GiftPackageStandardsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops further clicks on bound views until its re-enable post runs
    // on the main thread, so a fast double tap reaches onWidgtClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onWidgtClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    // Views without handlers are looked up and cast in one step; a missing id fails here with the
    // field name in the message.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tv_price_tag, "field 'tvPriceTag'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageStandardsFragment target = this.target;
    // A second unbind is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this binding unusable before any field is touched.
    this.target = null;

    target.ivClose = null;
    target.btSure = null;
    target.llBottom = null;
    target.tvTitle = null;
    target.tvPriceTag = null;
    target.tvPrice = null;
    target.flowlayout = null;
    target.ll = null;
    target.recyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
