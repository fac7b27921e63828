/*
 * Connects a CouponReceiveOrderFragment to its layout. It looks up recyclerView, tvReceive and
 * ivClose by id and sends clicks on both buttons to the fragment's single onClick, which tells
 * them apart by view id. The button views are also kept here so unbind can detach their listeners,
 * and unbind may run only once.
 */
package com.rennofen.mall.ui.coupon.fragment;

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

public class CouponReceiveOrderFragment_ViewBinding implements Unbinder {
  private CouponReceiveOrderFragment target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View tvReceiveView;

  private View ivCloseView;

  @UiThread
  public CouponReceiveOrderFragment_ViewBinding(final CouponReceiveOrderFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onClick'");
    target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
    tvReceiveView = view;
    // Clicks are debounced, so a quick double tap on receive triggers only one activityCouponOrder
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The close button uses the same onClick as receive; the fragment checks the id to decide what
    // to do.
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
    CouponReceiveOrderFragment target = this.target;
    // Calling unbind twice throws here instead of failing on the fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvReceive = null;
    target.ivClose = null;

    // Detaching the listeners removes the views' references to the fragment captured by the
    // anonymous listeners.
    tvReceiveView.setOnClickListener(null);
    tvReceiveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
