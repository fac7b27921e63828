/*
 * Assigns the activity's view fields from its layout and sends clicks on the city and brand
 * headers to onViewClicked. Every lookup is required, so a missing id fails while the binding is
 * being built. unbind reverses the work exactly once: it nulls the fields and detaches both click
 * listeners.
 */
package com.rennofen.mall.ui.facial.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReceiveOrderCouponActivity_ViewBinding implements Unbinder {
  private ReceiveOrderCouponActivity target;

  private View cityView;
  private View brandView;

  @UiThread
  public ReceiveOrderCouponActivity_ViewBinding(ReceiveOrderCouponActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderCouponActivity_ViewBinding(final ReceiveOrderCouponActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The city header is fetched once as a plain View so the listener can be attached to it. It is
    // kept in cityView so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'll_city' and method 'onViewClicked'");
    target.ll_city = Utils.castView(view, R.id.ll_city, "field 'll_city'", LinearLayout.class);
    cityView = view;
    // The debouncing listener ignores rapid repeated taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.iv_city = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'iv_city'", ImageView.class);
    // The brand header gets the same treatment, kept in brandView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'll_brand' and method 'onViewClicked'");
    target.ll_brand = Utils.castView(view, R.id.ll_brand, "field 'll_brand'", LinearLayout.class);
    brandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.iv_brand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'iv_brand'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrderCouponActivity target = this.target;
    // A second call throws. target is cleared before the fields are nulled.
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

    // Detaching the listeners drops the references the headers hold to the activity through the
    // anonymous listeners.
    cityView.setOnClickListener(null);
    cityView = null;
    brandView.setOnClickListener(null);
    brandView = null;
  }
}
