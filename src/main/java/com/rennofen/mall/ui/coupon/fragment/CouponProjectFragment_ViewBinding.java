/*
 * Connects a CouponProjectFragment to its layout. The constructor looks up the recyclerView,
 * refreshLayout, tvOrder, flowlayout and rdIntegrated views by id inside the source view and
 * stores them in the fragment's fields. It also routes clicks on rdIntegrated to the fragment's
 * onClick. unbind reverses all of this and may be called only once per binding.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CouponProjectFragment_ViewBinding implements Unbinder {
  private CouponProjectFragment target;

  /**
   * Holds the clicked view so that unbind can remove the listener from the same view it was
   * attached to.
   */
  private View rdIntegratedView;

  @UiThread
  public CouponProjectFragment_ViewBinding(final CouponProjectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.rd_integrated, "field 'rdIntegrated' and method 'onClick'");
    target.rdIntegrated = Utils.castView(view, R.id.rd_integrated, "field 'rdIntegrated'", RadioButton.class);
    rdIntegratedView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // double tap reaches onClick only once.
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
    CouponProjectFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvOrder = null;
    target.flowlayout = null;
    target.rdIntegrated = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps it alive.
    rdIntegratedView.setOnClickListener(null);
    rdIntegratedView = null;
  }
}
