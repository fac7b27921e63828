/*
 * Binds the views of an order payment screen to fields of OrderPayActivity and sends clicks on the
 * pay button and on the payment-option rows and checkboxes to the activity's one onCheckedChanged
 * handler. The constructor looks each id up under a root view, casts it to the field's type and
 * stores it on the activity. For each clickable view it also keeps its own reference, so unbind
 * can later detach that view's listener. unbind reverses the work: it nulls the activity's fields,
 * then removes each listener. The layout must be in place before construction, and unbind may run
 * only once.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Target of all bindings. The constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  private OrderPayActivity activity;

  /**
   * Kept only so unbind can remove the click listener. Each View field in this class holds one
   * view that the constructor gave a listener.
   */
  private View btPayView;

  private View cbMytView;

  private View llMytView;

  private View llCardPayView;

  private View llRechargeCardView;

  private View cbCardView;

  private View llCardInfoView;

  private View cbBalanceView;

  private View llBalanceView;

  private View cbWechatView;

  private View llWechatView;

  private View cbAlipayView;

  private View llAlipayView;

  private View cbUnionpayView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity activity) {
    // Uses the window's decor view as the search root, so every id is resolved across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.activity = target;

    // Reused for each view that needs both a field and a listener. It holds the raw view while it
    // is cast, saved and given its listener.
    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvIntegarlCount = Utils.findRequiredViewAsType(source, R.id.tv_integarl_count, "field 'tvIntegarlCount'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    // The pay button shares onCheckedChanged with the payment rows and checkboxes. The handler
    // gets the clicked view and has to tell the sources apart itself.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onCheckedChanged'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    // Saved before the listener is attached, so unbind can reach this view to detach it.
    btPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread. A quick double tap on pay therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, not a checked state. For a CheckBox, the click has already
        // toggled its checked state by the time this runs.
        target.onCheckedChanged(v);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvIntegarlPayable = Utils.findRequiredViewAsType(source, R.id.tv_integarl_payable, "field 'tvIntegarlPayable'", TextView.class);
    target.llIntegral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    target.ivMyt = Utils.findRequiredViewAsType(source, R.id.iv_myt, "field 'ivMyt'", ImageView.class);
    target.tvMytPay = Utils.findRequiredViewAsType(source, R.id.tv_myt_pay, "field 'tvMytPay'", TextView.class);
    target.tvMytTj = Utils.findRequiredViewAsType(source, R.id.tv_myt_tj, "field 'tvMytTj'", TextView.class);
    target.tvMytYhInfo = Utils.findRequiredViewAsType(source, R.id.tv_myt_yh_info, "field 'tvMytYhInfo'", TextView.class);
    target.tvMyt = Utils.findRequiredViewAsType(source, R.id.tv_myt, "field 'tvMyt'", TextView.class);
    // The checkbox and the row bound right after it both call onCheckedChanged, each passing
    // itself. The handler sees two different views for the same payment option.
    view = Utils.findRequiredView(source, R.id.cb_myt, "field 'cbMyt' and method 'onCheckedChanged'");
    target.cbMyt = Utils.castView(view, R.id.cb_myt, "field 'cbMyt'", CheckBox.class);
    cbMytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myt, "field 'llMyt' and method 'onCheckedChanged'");
    target.llMyt = Utils.castView(view, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
    llMytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'ivCard'", ImageView.class);
    target.tvCardPay = Utils.findRequiredViewAsType(source, R.id.tv_card_pay, "field 'tvCardPay'", TextView.class);
    target.tvCardTj = Utils.findRequiredViewAsType(source, R.id.tv_card_tj, "field 'tvCardTj'", TextView.class);
    target.tvCardYh = Utils.findRequiredViewAsType(source, R.id.tv_card_yh, "field 'tvCardYh'", TextView.class);
    // The card option has three clickable rows here (llCardPay, llRechargeCard, llCardInfo) plus
    // the cbCard checkbox, and all four share the one handler.
    view = Utils.findRequiredView(source, R.id.ll_card_pay, "field 'llCardPay' and method 'onCheckedChanged'");
    target.llCardPay = Utils.castView(view, R.id.ll_card_pay, "field 'llCardPay'", LinearLayout.class);
    llCardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_card, "field 'llRechargeCard' and method 'onCheckedChanged'");
    target.llRechargeCard = Utils.castView(view, R.id.ll_recharge_card, "field 'llRechargeCard'", LinearLayout.class);
    llRechargeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_card, "field 'cbCard' and method 'onCheckedChanged'");
    target.cbCard = Utils.castView(view, R.id.cb_card, "field 'cbCard'", CheckBox.class);
    cbCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.tvCardPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_pay_info, "field 'tvCardPayInfo'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardYhInfo = Utils.findRequiredViewAsType(source, R.id.tv_card_yh_info, "field 'tvCardYhInfo'", TextView.class);
    target.tvCardDiscount = Utils.findRequiredViewAsType(source, R.id.tv_card_discount, "field 'tvCardDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_card_info, "field 'llCardInfo' and method 'onCheckedChanged'");
    target.llCardInfo = Utils.castView(view, R.id.ll_card_info, "field 'llCardInfo'", LinearLayout.class);
    llCardInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    // llCardAll and the text views around it are bound without listeners, so this class delivers
    // no clicks from them to the activity.
    target.llCardAll = Utils.findRequiredViewAsType(source, R.id.ll_card_all, "field 'llCardAll'", LinearLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.llRechargeBalance = Utils.findRequiredViewAsType(source, R.id.ll_recharge_balance, "field 'llRechargeBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onCheckedChanged'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    cbBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onCheckedChanged'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onCheckedChanged'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    cbWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onCheckedChanged'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onCheckedChanged'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    cbAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onCheckedChanged'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    // cbUnionpay gets a listener, but llUnionpay, bound next, is looked up with no listener,
    // unlike the rows of the other payment options.
    view = Utils.findRequiredView(source, R.id.cb_unionpay, "field 'cbUnionpay' and method 'onCheckedChanged'");
    target.cbUnionpay = Utils.castView(view, R.id.cb_unionpay, "field 'cbUnionpay'", CheckBox.class);
    cbUnionpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged(v);
      }
    });
    target.llUnionpay = Utils.findRequiredViewAsType(source, R.id.ll_unionpay, "field 'llUnionpay'", LinearLayout.class);
    // Last lookup. Once it succeeds, every activity field that unbind clears is non-null.
    target.tvMytBalance = Utils.findRequiredViewAsType(source, R.id.tv_myt_balance, "field 'tvMytBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and then clears the field, so a repeated call hits the null
    // check and throws instead of running the clean-up twice.
    OrderPayActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulls each view field on the activity, so after unbind the activity no longer holds the view
    // tree through these references.
    target.titlebar = null;
    target.tvIntegarlCount = null;
    target.llIntegralPrice = null;
    target.btPay = null;
    target.llPay = null;
    target.tvOrder = null;
    target.tvIntegarlPayable = null;
    target.llIntegral = null;
    target.tvAmountPayable = null;
    target.ivMyt = null;
    target.tvMytPay = null;
    target.tvMytTj = null;
    target.tvMytYhInfo = null;
    target.tvMyt = null;
    target.cbMyt = null;
    target.llMyt = null;
    target.ivCard = null;
    target.tvCardPay = null;
    target.tvCardTj = null;
    target.tvCardYh = null;
    target.llCardPay = null;
    target.llRechargeCard = null;
    target.cbCard = null;
    target.llCard = null;
    target.tvCardPayInfo = null;
    target.tvCardBalance = null;
    target.tvCardYhInfo = null;
    target.tvCardDiscount = null;
    target.llCardInfo = null;
    target.llCardAll = null;
    target.tvBalance = null;
    target.llRechargeBalance = null;
    target.cbBalance = null;
    target.llBalance = null;
    target.cbWechat = null;
    target.llWechat = null;
    target.cbAlipay = null;
    target.llAlipay = null;
    target.cbUnionpay = null;
    target.llUnionpay = null;
    target.tvMytBalance = null;

    // Listeners come off after the fields are cleared. Each anonymous listener captures target, so
    // removing it drops the view's path back to the activity. These fourteen views are exactly
    // those that got listeners in the constructor, so none is null here after a complete
    // construction.
    btPayView.setOnClickListener(null);
    btPayView = null;
    cbMytView.setOnClickListener(null);
    cbMytView = null;
    llMytView.setOnClickListener(null);
    llMytView = null;
    llCardPayView.setOnClickListener(null);
    llCardPayView = null;
    llRechargeCardView.setOnClickListener(null);
    llRechargeCardView = null;
    cbCardView.setOnClickListener(null);
    cbCardView = null;
    llCardInfoView.setOnClickListener(null);
    llCardInfoView = null;
    cbBalanceView.setOnClickListener(null);
    cbBalanceView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    cbWechatView.setOnClickListener(null);
    cbWechatView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    cbAlipayView.setOnClickListener(null);
    cbAlipayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    cbUnionpayView.setOnClickListener(null);
    cbUnionpayView = null;
  }
}
