/*
 * Fills EStoreOrderDetailsActivity's many view fields from its layout and gives five views a
 * debounced click listener that forwards to the activity's onClick. The constructor looks up each
 * id under source and casts it to the field's type. It keeps its own reference to each clickable
 * view, including one view that has no field on the activity. unbind first nulls every field it
 * set and then detaches the five listeners through those kept references. Create it after the
 * content view is set, and unbind it exactly once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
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

/**
 * Binds the views and click handlers of EStoreOrderDetailsActivity;
 * unbind clears them again and may run only once.
 */
public class EStoreOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; null after unbind, which makes any later unbind throw.
   */
  private EStoreOrderDetailsActivity target;

  /**
   * Kept because unbind nulls the activity's llGroup before it removes the listener; the next
   * three fields do the same for their buttons.
   */
  private View viewLlGroup;

  private View viewBtNotifyPay;

  private View viewBtNotifyDeliver;

  private View viewBtCopy;

  /**
   * The only reference to a clickable view that has no field on the activity; it is looked up by a
   * literal resource id rather than an R.id constant.
   */
  private View view2131297800;

  @UiThread
  public EStoreOrderDetailsActivity_ViewBinding(EStoreOrderDetailsActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreOrderDetailsActivity_ViewBinding(final EStoreOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is missing or the view has another
    // type. Binding then stops at that point, and every field after it stays unset.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_recipient, "field 'tvRecipient'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tvGoodsAmount'", TextView.class);
    target.llGoodsAmount = Utils.findRequiredViewAsType(source, R.id.ll_goods_amount, "field 'llGoodsAmount'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvCarriage = Utils.findRequiredViewAsType(source, R.id.tv_carriage, "field 'tvCarriage'", TextView.class);
    target.llCarriage = Utils.findRequiredViewAsType(source, R.id.ll_carriage, "field 'llCarriage'", LinearLayout.class);
    target.tvCutnow = Utils.findRequiredViewAsType(source, R.id.tv_cutnow, "field 'tvCutnow'", TextView.class);
    target.llCutnow = Utils.findRequiredViewAsType(source, R.id.ll_cutnow, "field 'llCutnow'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    // This view must be an AppCompatTextView or a subclass, not just any TextView, or the cast
    // throws.
    target.tvIntegarlAmk = Utils.findRequiredViewAsType(source, R.id.tv_integarl_amk, "field 'tvIntegarlAmk'", AppCompatTextView.class);
    target.llIntegarlAmk = Utils.findRequiredViewAsType(source, R.id.ll_integarl_amk, "field 'llIntegarlAmk'", LinearLayout.class);
    target.tvIntegarlMoney = Utils.findRequiredViewAsType(source, R.id.tv_integarl_money, "field 'tvIntegarlMoney'", TextView.class);
    target.llIntegarlMoney = Utils.findRequiredViewAsType(source, R.id.ll_integarl_money, "field 'llIntegarlMoney'", LinearLayout.class);
    target.tvIntegarlCount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_count, "field 'tvIntegarlCount'", TextView.class);
    target.llIntegralGoods = Utils.findRequiredViewAsType(source, R.id.ll_integral_goods, "field 'llIntegralGoods'", LinearLayout.class);
    target.llOrderinfo = Utils.findRequiredViewAsType(source, R.id.ll_orderinfo, "field 'llOrderinfo'", LinearLayout.class);
    target.tvMyt = Utils.findRequiredViewAsType(source, R.id.tv_myt, "field 'tvMyt'", TextView.class);
    target.llMyt = Utils.findRequiredViewAsType(source, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
    target.tvBj = Utils.findRequiredViewAsType(source, R.id.tv_bj, "field 'tvBj'", TextView.class);
    target.llBj = Utils.findRequiredViewAsType(source, R.id.ll_bj, "field 'llBj'", LinearLayout.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.llIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard, "field 'llIdcard'", LinearLayout.class);
    target.tvIntegarlAmount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_amount, "field 'tvIntegarlAmount'", TextView.class);
    target.llIntegarlAmount = Utils.findRequiredViewAsType(source, R.id.ll_integarl_amount, "field 'llIntegarlAmount'", LinearLayout.class);
    target.tvIntegralBalance = Utils.findRequiredViewAsType(source, R.id.tv_integral_balance, "field 'tvIntegralBalance'", TextView.class);
    target.tvIntegralMoney = Utils.findRequiredViewAsType(source, R.id.tv_integral_money, "field 'tvIntegralMoney'", TextView.class);
    // llGroup is both a field and a click source, so it is fetched untyped first, then cast into
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_group, "field 'llGroup' and method 'onClick'");
    target.llGroup = Utils.castView(view, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    viewLlGroup = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks, across all debounced views, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click source in this binding calls the same onClick, which receives only the
        // clicked view.
        target.onClick(p0);
      }
    });
    target.tvCountmoney = Utils.findRequiredViewAsType(source, R.id.tv_countmoney, "field 'tvCountmoney'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvOrderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tvOrderno'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    target.tvOrderRemarks = Utils.findRequiredViewAsType(source, R.id.tv_order_remarks, "field 'tvOrderRemarks'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLogisticsInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_info, "field 'tvLogisticsInfo'", TextView.class);
    target.tvLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_time, "field 'tvLogisticsTime'", TextView.class);
    // The two notify buttons follow the same pattern: cast into a field, kept here, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_notify_pay, "field 'btNotifyPay' and method 'onClick'");
    target.btNotifyPay = Utils.castView(view, R.id.bt_notify_pay, "field 'btNotifyPay'", Button.class);
    viewBtNotifyPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_notify_deliver, "field 'btNotifyDeliver' and method 'onClick'");
    target.btNotifyDeliver = Utils.castView(view, R.id.bt_notify_deliver, "field 'btNotifyDeliver'", Button.class);
    viewBtNotifyDeliver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    target.tvOrderPaystatus = Utils.findRequiredViewAsType(source, R.id.tv_order_paystatus, "field 'tvOrderPaystatus'", TextView.class);
    target.tvOrderPaytime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'tvOrderPaytime'", TextView.class);
    target.tvOrderDotime = Utils.findRequiredViewAsType(source, R.id.tv_order_dotime, "field 'tvOrderDotime'", TextView.class);
    target.tvOrderPaytype = Utils.findRequiredViewAsType(source, R.id.tv_order_paytype, "field 'tvOrderPaytype'", TextView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    // The copy button is the last clickable view that has a field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_copy, "field 'btCopy' and method 'onClick'");
    target.btCopy = Utils.castView(view, R.id.bt_copy, "field 'btCopy'", Button.class);
    viewBtCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click; the description names no field, and the view is never stored
    // on the activity.
    view = Utils.findRequiredView(source, 2131297800, "method 'onClick'");
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This view's clicks also reach the shared onClick, told apart only by the view passed in.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a repeated call
    // throws instead of running twice.
    EStoreOrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including the three clickable ones that also appear
    // below.
    target.titlebar = null;
    target.ll = null;
    target.ivLocation = null;
    target.tvRecipient = null;
    target.tvMobile = null;
    target.tvAdress = null;
    target.tvGroup = null;
    target.llLogistics = null;
    target.recyclerView = null;
    target.tvGoodsAmount = null;
    target.llGoodsAmount = null;
    target.llGoods = null;
    target.tvCarriage = null;
    target.llCarriage = null;
    target.tvCutnow = null;
    target.llCutnow = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.tvIntegarlAmk = null;
    target.llIntegarlAmk = null;
    target.tvIntegarlMoney = null;
    target.llIntegarlMoney = null;
    target.tvIntegarlCount = null;
    target.llIntegralGoods = null;
    target.llOrderinfo = null;
    target.tvMyt = null;
    target.llMyt = null;
    target.tvBj = null;
    target.llBj = null;
    target.tvIdcard = null;
    target.llIdcard = null;
    target.tvIntegarlAmount = null;
    target.llIntegarlAmount = null;
    target.tvIntegralBalance = null;
    target.tvIntegralMoney = null;
    target.llGroup = null;
    target.tvCountmoney = null;
    target.tvCard = null;
    target.llCard = null;
    target.rl = null;
    target.tvOrderno = null;
    target.llBottom = null;
    target.tvPayState = null;
    target.tvOrderRemarks = null;
    target.tvTime = null;
    target.tvLogisticsInfo = null;
    target.tvLogisticsTime = null;
    target.btNotifyPay = null;
    target.btNotifyDeliver = null;
    target.tvPickup = null;
    target.tvOrderPaystatus = null;
    target.tvOrderPaytime = null;
    target.tvOrderDotime = null;
    target.tvOrderPaytype = null;
    target.ivBottom = null;
    target.btCopy = null;

    // Listeners are detached through this binding's references because the activity's fields are
    // already null. Each listener holds the activity, so one left in place would keep it
    // reachable.
    viewLlGroup.setOnClickListener(null);
    viewLlGroup = null;
    viewBtNotifyPay.setOnClickListener(null);
    viewBtNotifyPay = null;
    viewBtNotifyDeliver.setOnClickListener(null);
    viewBtNotifyDeliver = null;
    viewBtCopy.setOnClickListener(null);
    viewBtCopy = null;
    // The view with no field is detached the same way, through the only reference that exists for
    // it.
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
  }
}
