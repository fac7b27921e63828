/*
 * Connects AMGuestPayActivity's annotated fields to the views of its layout and routes clicks on
 * the pay button and the six pay-option views to onViewClicked. The constructor looks up every
 * view, failing if one is absent or of the wrong type, and keeps each clickable view in its own
 * field. unbind later uses those fields to drop the listeners and clears the activity's view
 * fields, so it must run after the constructor and only once.
 */
package com.rennofen.mall.ui.amguest.activity;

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

public class AMGuestPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that were already released.
   */
  private AMGuestPayActivity target;

  /**
   * Each view field keeps the clickable view itself, so unbind can remove its listener even after
   * the activity's own field has been nulled.
   */
  private View viewBtPay;

  private View viewCbWechat;

  private View viewLlWechat;

  private View viewCbAlipay;

  private View viewLlAlipay;

  private View viewLlBalance;

  private View viewCbBalance;

  @UiThread
  public AMGuestPayActivity_ViewBinding(AMGuestPayActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMGuestPayActivity_ViewBinding(final AMGuestPayActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message names if the id is missing or the view has
    // the wrong type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    viewBtPay = view;
    // DebouncingOnClickListener ignores a click that follows right after another one, so a fast
    // double tap on pay reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmountPayable'", TextView.class);
    // The checkbox and its row both call onViewClicked, which maps them to the same pay type.
    view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'onViewClicked'");
    target.cbWechat = Utils.castView(view, R.id.cb_wechat, "field 'cbWechat'", CheckBox.class);
    viewCbWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_alipay, "field 'cbAlipay' and method 'onViewClicked'");
    target.cbAlipay = Utils.castView(view, R.id.cb_alipay, "field 'cbAlipay'", CheckBox.class);
    viewCbAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "field 'llAlipay' and method 'onViewClicked'");
    target.llAlipay = Utils.castView(view, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    viewLlAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The balance labels get no listener; the activity only changes their text and colour.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalancePay = Utils.findRequiredViewAsType(source, R.id.tv_balance_pay, "field 'tvBalancePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onViewClicked'");
    target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    viewLlBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cbBalance' and method 'onViewClicked'");
    target.cbBalance = Utils.castView(view, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    viewCbBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AMGuestPayActivity target = this.target;
    // A second call to unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released.
    this.target = null;

    target.titlebar = null;
    target.btPay = null;
    target.tvAmountPayable = null;
    target.cbWechat = null;
    target.llWechat = null;
    target.cbAlipay = null;
    target.llAlipay = null;
    target.tvBalance = null;
    target.tvBalancePay = null;
    target.llBalance = null;
    target.cbBalance = null;

    // The anonymous listeners hold the activity, so removing them keeps the views from keeping it
    // alive.
    viewBtPay.setOnClickListener(null);
    viewBtPay = null;
    viewCbWechat.setOnClickListener(null);
    viewCbWechat = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewCbAlipay.setOnClickListener(null);
    viewCbAlipay = null;
    viewLlAlipay.setOnClickListener(null);
    viewLlAlipay = null;
    viewLlBalance.setOnClickListener(null);
    viewLlBalance = null;
    viewCbBalance.setOnClickListener(null);
    viewCbBalance = null;
  }
}
