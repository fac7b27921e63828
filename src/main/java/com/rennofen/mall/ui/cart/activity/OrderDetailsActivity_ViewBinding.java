/*
 * Binds the order details screen's many views into OrderDetailsActivity's fields from a root view.
 * It wires four of them to the single target.onClick(View): the rl row, the copy and delete
 * buttons and the group row. Every other button, including pay, cancel, logistics and the returns
 * buttons, is bound as a field only and gets no listener here. unbind reverses the work: it clears
 * the target, nulls every field and detaches the four listeners, and a second call throws.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; null once unbind has run.
   */
  private OrderDetailsActivity target;

  /**
   * The four click-wired views, held as plain Views so that unbind can remove their listeners
   * after the target's fields are nulled.
   */
  private View rlView;
  private View btCopyView;
  private View btDelView;
  private View llGroupView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as root, so the activity's layout must be set before binding or
    // the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    // The target is stored first so that unbind can later find and clear it.
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field given in the
    // quoted string when the id is missing under source or the view has another type. A failure
    // stops the constructor, which leaves the earlier fields assigned and returns no binding that
    // could unbind them.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivTo = Utils.findRequiredViewAsType(source, R.id.iv_to, "field 'ivTo'", ImageView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    // findRequiredView plus castView keeps both the untyped view, for the listener, and the
    // RelativeLayout, for the field.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    // All four listeners call the same onClick, so the activity must tell the views apart by the
    // id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.llGoodsAmount = Utils.findRequiredViewAsType(source, R.id.ll_goods_amount, "field 'llGoodsAmount'", LinearLayout.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
    target.llCarriage = Utils.findRequiredViewAsType(source, R.id.ll_carriage, "field 'llCarriage'", LinearLayout.class);
    target.tvCutnow = Utils.findRequiredViewAsType(source, R.id.tv_cutnow, "field 'tvCutnow'", TextView.class);
    target.llCutnow = Utils.findRequiredViewAsType(source, R.id.ll_cutnow, "field 'llCutnow'", LinearLayout.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvMyt = Utils.findRequiredViewAsType(source, R.id.tv_myt, "field 'tvMyt'", TextView.class);
    target.llMyt = Utils.findRequiredViewAsType(source, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // bt_coupon is bound under its underscore field name and, like tvCoupon beside it, gets no
    // listener.
    target.bt_coupon = Utils.findRequiredViewAsType(source, R.id.bt_coupon, "field 'bt_coupon'", Button.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderDotime = Utils.findRequiredViewAsType(source, R.id.tv_order_dotime, "field 'tvOrderDotime'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvOrderPaystatus = Utils.findRequiredViewAsType(source, R.id.tv_order_paystatus, "field 'tvOrderPaystatus'", TextView.class);
    target.tvOrderPaytype = Utils.findRequiredViewAsType(source, R.id.tv_order_paytype, "field 'tvOrderPaytype'", TextView.class);
    target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
    target.tvCountmoney = Utils.findRequiredViewAsType(source, R.id.tv_countmoney, "field 'tvCountmoney'", TextView.class);
    // Copy button: the same two-step lookup as rl, debounced and routed to onClick.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    btCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Delete button, routed to onClick the same way; a fast second tap before the listener
    // re-enables is dropped.
    view = Utils.findRequiredView(source, R.id.bt_del, "field 'btDel' and method 'onClick'");
    target.btDel = Utils.castView(view, R.id.bt_del, "field 'btDel'", Button.class);
    btDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the order-action buttons are fields only; if they respond to taps, their
    // listeners are set outside this binding.
    target.btInfo = Utils.findRequiredViewAsType(source, R.id.bt_info, "field 'btInfo'", Button.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
    target.btAfterSales = Utils.findRequiredViewAsType(source, R.id.bt_after_sales, "field 'btAfterSales'", Button.class);
    target.btReturns = Utils.findRequiredViewAsType(source, R.id.bt_returns, "field 'btReturns'", Button.class);
    target.btLogistics = Utils.findRequiredViewAsType(source, R.id.bt_logistics, "field 'btLogistics'", Button.class);
    target.btShare = Utils.findRequiredViewAsType(source, R.id.bt_share, "field 'btShare'", Button.class);
    target.btPay = Utils.findRequiredViewAsType(source, R.id.bt_pay, "field 'btPay'", Button.class);
    target.btToshipped = Utils.findRequiredViewAsType(source, R.id.bt_toshipped, "field 'btToshipped'", Button.class);
    target.btConfimReceived = Utils.findRequiredViewAsType(source, R.id.bt_confim_received, "field 'btConfimReceived'", Button.class);
    target.btGocomment = Utils.findRequiredViewAsType(source, R.id.bt_gocomment, "field 'btGocomment'", Button.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.btService = Utils.findRequiredViewAsType(source, R.id.bt_service, "field 'btService'", Button.class);
    // The group row is the fourth and last view wired to onClick, with its LinearLayout cast done
    // in the same two steps as rl.
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onClick'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    llGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvGroup is a plain field, even though llGroup above is clickable.
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    // btReturnsMoney, like btAfterSales, btReturns and btEstoreGiftReturnsMoney, is bound as a
    // field with no listener.
    target.btReturnsMoney = Utils.findRequiredViewAsType(source, R.id.bt_returns_money, "field 'btReturnsMoney'", Button.class);
    // Fields are assigned directly by name, so each named activity field, underscored ones
    // included, must exist in the activity with exactly this name and be visible to this class.
    target.ll_idcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'll_idcard'", LinearLayout.class);
    target.ll_idcard_up = Utils.findRequiredViewAsType(source, R.id.ll_idcard_up, "field 'll_idcard_up'", LinearLayout.class);
    target.ll_idcard_finish = Utils.findRequiredViewAsType(source, R.id.ll_idcard_finish, "field 'll_idcard_finish'", LinearLayout.class);
    target.btTocoupon = Utils.findRequiredViewAsType(source, R.id.bt_tocoupon, "field 'btTocoupon'", Button.class);
    target.tv_coupontime = Utils.findRequiredViewAsType(source, R.id.tv_coupontime, "field 'tv_coupontime'", TextView.class);
    target.llTocoupon = Utils.findRequiredViewAsType(source, R.id.ll_tocoupon, "field 'llTocoupon'", LinearLayout.class);
    target.btTopickup = Utils.findRequiredViewAsType(source, R.id.bt_topickup, "field 'btTopickup'", Button.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    target.llIntegarlAmk = Utils.findRequiredViewAsType(source, R.id.ll_integarl_amk, "field 'llIntegarlAmk'", LinearLayout.class);
    target.llIntegralGoods = Utils.findRequiredViewAsType(source, R.id.ll_integral_goods, "field 'llIntegralGoods'", LinearLayout.class);
    target.tvIntegarlAmk = Utils.findRequiredViewAsType(source, R.id.tv_integarl_amk, "field 'tvIntegarlAmk'", TextView.class);
    target.tvIntegarlAmount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_amount, "field 'tvIntegarlAmount'", TextView.class);
    target.llIntegarlAmount = Utils.findRequiredViewAsType(source, R.id.ll_integarl_amount, "field 'llIntegarlAmount'", LinearLayout.class);
    target.tvIntegarlCount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_count, "field 'tvIntegarlCount'", TextView.class);
    target.tvIntegarlMoney = Utils.findRequiredViewAsType(source, R.id.tv_integarl_money, "field 'tvIntegarlMoney'", TextView.class);
    target.llIntegarlMoney = Utils.findRequiredViewAsType(source, R.id.ll_integarl_money, "field 'llIntegarlMoney'", LinearLayout.class);
    target.btEstoreGiftReturnsMoney = Utils.findRequiredViewAsType(source, R.id.bt_estore_gift_returns_money, "field 'btEstoreGiftReturnsMoney'", Button.class);
    // The constructor and unbind list the same fields, so a field added to one must be added to
    // the other.
    target.llEstoreGiftReturn = Utils.findRequiredViewAsType(source, R.id.ll_estore_gift_return, "field 'llEstoreGiftReturn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // unbind works once per binding: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; after this, the
    // activity reads null from these fields.
    target.titlebar = null;
    target.ivLocation = null;
    target.ivTo = null;
    target.tvAdress = null;
    target.tvPickup = null;
    target.rl = null;
    target.ivBottom = null;
    target.tvRecipient = null;
    target.tvMobile = null;
    target.llLogistics = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.recyclerView = null;
    target.llGoods = null;
    target.tvGoodsAmount = null;
    target.llGoodsAmount = null;
    target.tvCarriage = null;
    target.llCarriage = null;
    target.tvCutnow = null;
    target.llCutnow = null;
    target.tvCard = null;
    target.llCard = null;
    target.tvMyt = null;
    target.llMyt = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.bt_coupon = null;
    target.tvBj = null;
    target.llBj = null;
    target.tvOrderno = null;
    target.tvTime = null;
    target.tvOrderDotime = null;
    target.tvOrderRemarks = null;
    target.tvOrderPaystatus = null;
    target.tvOrderPaytype = null;
    target.tvOrderPaytime = null;
    target.tvCountmoney = null;
    target.btCopy = null;
    target.btDel = null;
    target.btInfo = null;
    target.llOrderinfo = null;
    target.tvPayState = null;
    target.ll = null;
    target.btCancel = null;
    target.btAfterSales = null;
    target.btReturns = null;
    target.btLogistics = null;
    target.btShare = null;
    target.btPay = null;
    target.btToshipped = null;
    target.btConfimReceived = null;
    target.btGocomment = null;
    target.llBottom = null;
    target.btService = null;
    target.llGroup = null;
    target.tvGroup = null;
    target.btReturnsMoney = null;
    target.ll_idcard = null;
    target.ll_idcard_up = null;
    target.ll_idcard_finish = null;
    target.btTocoupon = null;
    target.tv_coupontime = null;
    target.llTocoupon = null;
    target.btTopickup = null;
    target.tvIntegralBalance = null;
    target.tvIntegralMoney = null;
    target.llIntegarlAmk = null;
    target.llIntegralGoods = null;
    target.tvIntegarlAmk = null;
    target.tvIntegarlAmount = null;
    target.llIntegarlAmount = null;
    target.tvIntegarlCount = null;
    target.tvIntegarlMoney = null;
    target.llIntegarlMoney = null;
    target.btEstoreGiftReturnsMoney = null;
    target.llEstoreGiftReturn = null;

    // Listeners are removed through the saved Views because the target fields are already null.
    // Each listener holds the target, so detaching it lets the views stop referring to the
    // activity.
    rlView.setOnClickListener(null);
    rlView = null;
    btCopyView.setOnClickListener(null);
    btCopyView = null;
    btDelView.setOnClickListener(null);
    btDelView = null;
    llGroupView.setOnClickListener(null);
    llGroupView = null;
  }
}
