/*
 * Binds the views of a product-options panel to the fields of a StandardsSimpleFragment and routes
 * its clickable views to that fragment, using the Butterknife library's Unbinder contract. The
 * constructor looks up each view by resource id inside the given source view and stores it on the
 * fragment. Five of these views (picture, close, sure, add-to-cart, buy-now) also get a click
 * listener that calls the fragment's onWidgtClick. The binding keeps the fragment and those five
 * views so that unbind can clear every field and detach every listener, and unbind may run only
 * once.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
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
import com.rennofen.mall.weight.AmountView;

public class StandardsSimpleFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; its being null is what marks this
   * binding as already released.
   */
  private StandardsSimpleFragment target;

  /**
   * Held only so unbind can remove the click listener from the exact view it was set on, after the
   * matching fragment field has already been nulled.
   */
  private View ivPicView;
  private View ivCloseView;
  private View btSureView;
  private View btAddcartView;
  private View btBuynowView;

  @UiThread
  public StandardsSimpleFragment_ViewBinding(final StandardsSimpleFragment target, View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayoutCompat.class);
    View view;
    // Clickable views are found and cast in two steps so the raw View can be kept for the
    // listener, while the typed reference goes to the fragment.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onWidgtClick'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    // The debouncing listener ignores a click that arrives while a previous click is still being
    // handled, so a fast double tap gives one onWidgtClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views share this handler, and the clicked view is passed through
        // unchanged.
        target.onWidgtClick(v);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onWidgtClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    // The remaining lookups are plain field bindings with no listener, so only their fragment
    // fields need clearing in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStorage = Utils.findRequiredViewAsType(source, R.id.tv_storage, "field 'tvStorage'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_addcart, "field 'btAddcart' and method 'onWidgtClick'");
    target.btAddcart = Utils.castView(view, R.id.bt_addcart, "field 'btAddcart'", Button.class);
    btAddcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buynow, "field 'btBuynow' and method 'onWidgtClick'");
    target.btBuynow = Utils.castView(view, R.id.bt_buynow, "field 'btBuynow'", Button.class);
    btBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.tvDiscountprice = Utils.findRequiredViewAsType(source, R.id.tv_discountprice, "field 'tvDiscountprice'", TextView.class);
    target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.llLimit = Utils.findRequiredViewAsType(source, R.id.ll_limit, "field 'llLimit'", LinearLayout.class);
    target.tvQg = Utils.findRequiredViewAsType(source, R.id.tv_qg, "field 'tvQg'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.llAmout = Utils.findRequiredViewAsType(source, R.id.ll_amout, "field 'llAmout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so it can be nulled immediately; a second call then
    // finds null and throws instead of clearing the fields twice.
    StandardsSimpleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to the views, so the view tree can
    // be released while the fragment instance lives on.
    target.amount = null;
    target.rl = null;
    target.ivPic = null;
    target.tvType = null;
    target.tvPrice = null;
    target.ivClose = null;
    target.btSure = null;
    target.recyclerView = null;
    target.tvStorage = null;
    target.llIntegral = null;
    target.tvIntegralCount = null;
    target.tvIntegralBalance = null;
    target.tvIntegralMoney = null;
    target.nsv = null;
    target.llPrice = null;
    target.tvIntegralPrice = null;
    target.llIntegralPrice = null;
    target.btAddcart = null;
    target.btBuynow = null;
    target.tvDiscountprice = null;
    target.llDiscount = null;
    target.llBottom = null;
    target.tvLimit = null;
    target.llLimit = null;
    target.tvQg = null;
    target.tvLive = null;
    target.llAmout = null;

    // Each anonymous listener captures target, so leaving it on the view would keep the fragment
    // reachable from the view; removing it before dropping the stored view breaks that link.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
    btAddcartView.setOnClickListener(null);
    btAddcartView = null;
    btBuynowView.setOnClickListener(null);
    btBuynowView = null;
  }
}
