/*
 * Looks up each view of the pay screen in the given root and stores it in the activity's fields.
 * Every click on the three payment checkboxes, the pay button and the three payment rows goes to
 * the activity's single onCheckedChanged(View) handler, which receives the clicked view. The
 * clickable views are also kept here so unbind can detach their listeners.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views and click handlers of BreakfastPayActivity;
 * unbind clears them again and may run only once.
 */
public class BreakfastPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private BreakfastPayActivity target;

  /**
   * This and the six view fields below are kept only so unbind can remove their click listeners;
   * the activity reaches the views through its own fields.
   */
  private View viewCbAlipay;

  private View viewCbWechat;

  private View viewCbBalance;

  private View viewBtPay;

  private View viewLlWechat;

  private View viewLlAlipay;

  private View viewLlBalance;

  @UiThread
  public BreakfastPayActivity_ViewBinding(BreakfastPayActivity target) {
    // Binds against the window's decor view, so every id is searched in the whole activity window;
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BreakfastPayActivity_ViewBinding(final BreakfastPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and its typed forms throw IllegalStateException naming the quoted
    // description when an id is missing, so a layout lacking any of these views fails here rather
    // than later with a null field.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onCheckedChanged'");
    // castView checks the type of the view found under the id; a view that is not a CheckBox fails
    // the bind.
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    viewCbAlipay = view;
    // Clicks, not check changes, reach onCheckedChanged; the debouncing listener drops a click
    // that follows too closely on the one before.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onCheckedChanged'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onCheckedChanged'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    viewCbBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    target.tv_payPrice = Utils.findRequiredViewAsType(source, R.id.tv_payPrice, "field 'tv_payPrice'", TextView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    // The pay button shares the handler with the payment choices, so onCheckedChanged must tell
    // them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'bt_pay' and method 'onCheckedChanged'");
    target.bt_pay = Utils.castView(view, R.id.bt_pay, "field 'bt_pay'", Button.class);
    viewBtPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    target.tv_amount_payable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tv_amount_payable'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.ll_recharge_balance = Utils.findRequiredViewAsType(source, R.id.ll_recharge_balance, "field 'll_recharge_balance'", LinearLayout.class);
    // The three rows have no field in the activity and are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onCheckedChanged'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onCheckedChanged'");
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onCheckedChanged'");
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckedChanged(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastPayActivity target = this.target;
    // A second unbind finds target null and throws, so unbind must be called only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails for any call from here on.
    this.target = null;

    // Nulls each view field set in the constructor, so the activity holds no views after unbind.
    target.titlebar = null;
    target.cbAlipay = null;
    target.cbWechat = null;
    target.cbBalance = null;
    target.tv_payPrice = null;
    target.tv_coupon_name = null;
    target.tv_order = null;
    target.bt_pay = null;
    target.tv_amount_payable = null;
    target.tv_pay_time = null;
    target.tv_balance = null;
    target.ll_recharge_balance = null;

    // Listeners are removed before the references are dropped, because the views still hold the
    // anonymous listeners, which point back at the activity.
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
    viewCbBalance.setOnClickListener(null);
    viewCbBalance = null;
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
  }
}
