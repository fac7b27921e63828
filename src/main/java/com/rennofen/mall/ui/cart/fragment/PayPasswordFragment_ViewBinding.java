/*
 * Binds PayPasswordFragment's title bar, amount texts, password input, forgot-password link and
 * amount row from the inflated view. Clicks on the link go through a debouncing listener to the
 * fragment's onClick. unbind nulls the six fields and detaches the listener.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.PayPsdInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PayPasswordFragment_ViewBinding implements Unbinder {
  private PayPasswordFragment target;

  private View viewTvForgetPwd;

  @UiThread
  public PayPasswordFragment_ViewBinding(final PayPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvPayvalue = Utils.findRequiredViewAsType(source, R.id.tv_payvalue, "field 'tvPayvalue'", TextView.class);
    target.tvBalancevalue = Utils.findRequiredViewAsType(source, R.id.tv_balancevalue, "field 'tvBalancevalue'", TextView.class);
    // The view must be a PayPsdInputView, because initView calls its setComparePassword.
    target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    // Only the forgot-password view has a listener, so it is the only view kept for unbind.
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound after the click wiring; the order does not matter because every lookup reads from the
    // same source view.
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordFragment target = this.target;
    // Throws on a repeated unbind because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvPayvalue = null;
    target.tvBalancevalue = null;
    target.inputPsd = null;
    target.tvForgetPwd = null;
    target.llMoney = null;

    // Detaching the listener drops the view's reference back to the fragment through the listener.
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
  }
}
