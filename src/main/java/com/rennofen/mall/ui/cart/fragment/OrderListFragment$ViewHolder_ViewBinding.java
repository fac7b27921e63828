/*
 * Looks up the order row's views in a row view and stores them in the holder's fields, then clears
 * them again on unbind. The constructor fills 29 fields of the target holder from the source view,
 * each by id and class. unbind drops the holder reference and sets the same 29 fields to null.
 * Binding happens once per instance, and unbind may run only once, since a second call throws.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

/**
 * Keeps the one holder it bound until unbind runs; a null target marks the bindings as cleared.
 */
public class OrderListFragment$ViewHolder_ViewBinding implements Unbinder {
  private OrderListFragment.ViewHolder target;

  /**
   * Runs on the UI thread, where view lookups belong. Each lookup goes through
   * Utils.findRequiredViewAsType, which throws with the quoted field description when the id is
   * absent from the source view or the view there is not of the given class. A row layout lacking
   * any one of these ids therefore stops binding at that field.
   */
  @UiThread
  public OrderListFragment$ViewHolder_ViewBinding(final OrderListFragment.ViewHolder target, View source) {
    this.target = target;

    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btDel = Utils.findRequiredViewAsType(source, R.id.bt_del, "field 'btDel'", Button.class);
    target.btAfterSales = Utils.findRequiredViewAsType(source, R.id.bt_after_sales, "field 'btAfterSales'", Button.class);
    target.btReturns = Utils.findRequiredViewAsType(source, R.id.bt_returns, "field 'btReturns'", Button.class);
    target.btLogistics = Utils.findRequiredViewAsType(source, R.id.bt_logistics, "field 'btLogistics'", Button.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.btToshipped = Utils.findRequiredViewAsType(source, R.id.bt_toshipped, "field 'btToshipped'", Button.class);
    target.btConfimReceived = Utils.findRequiredViewAsType(source, R.id.bt_confim_received, "field 'btConfimReceived'", Button.class);
    target.btGocomment = Utils.findRequiredViewAsType(source, R.id.bt_gocomment, "field 'btGocomment'", Button.class);
    // OrderListFragment_ViewBinding uses the same id for the fragment's own list; here the lookup
    // searches only the source view handed to this holder.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btReturnsMoney = Utils.findRequiredViewAsType(source, R.id.bt_returns_money, "field 'btReturnsMoney'", Button.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.btTopickup = Utils.findRequiredViewAsType(source, R.id.bt_topickup, "field 'btTopickup'", Button.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.bt_coupon = Utils.findRequiredViewAsType(source, R.id.bt_coupon, "field 'bt_coupon'", Button.class);
    target.tv_coupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tv_coupontime'", TextView.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    target.ll_idcard_up = Utils.findRequiredViewAsType(source, R.id.ll_idcard_up, "field 'll_idcard_up'", LinearLayout.class);
    target.ll_idcard_finish = Utils.findRequiredViewAsType(source, R.id.ll_idcard_finish, "field 'll_idcard_finish'", LinearLayout.class);
    target.ivWsc = Utils.findRequiredViewAsType(source, R.id.iv_wsc, "field 'ivWsc'", ImageView.class);
    target.btTocoupon = Utils.findRequiredViewAsType(source, R.id.bt_tocoupon, "field 'btTocoupon'", Button.class);
    target.llTocoupon = Utils.findRequiredViewAsType(source, R.id.ll_tocoupon, "field 'llTocoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second call therefore finds null and throws, rather than clearing twice.
    OrderListFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the holder's references to the row's views.
    target.tvShop = null;
    target.tvPayState = null;
    target.tvAmount = null;
    target.tvPrice = null;
    target.btCancel = null;
    target.btDel = null;
    target.btAfterSales = null;
    target.btReturns = null;
    target.btLogistics = null;
    target.llLogistics = null;
    target.tvLogistics = null;
    target.btShare = null;
    target.btPay = null;
    target.btToshipped = null;
    target.btConfimReceived = null;
    target.btGocomment = null;
    target.recyclerView = null;
    target.btReturnsMoney = null;
    target.tvFreight = null;
    target.btTopickup = null;
    target.llCoupon = null;
    target.bt_coupon = null;
    target.tv_coupontime = null;
    target.llIdcard = null;
    target.ll_idcard_up = null;
    target.ll_idcard_finish = null;
    target.ivWsc = null;
    target.btTocoupon = null;
    target.llTocoupon = null;
  }
}
