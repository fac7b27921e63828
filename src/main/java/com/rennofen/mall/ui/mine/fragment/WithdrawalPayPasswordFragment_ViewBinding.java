/*
 * Binds the fragment's four @BindView fields to views found by id under the given root view, and
 * clears them again on unbind. One instance serves one target: the constructor fills the fields,
 * and unbind succeeds only once.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.PayPsdInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class WithdrawalPayPasswordFragment_ViewBinding implements Unbinder {
  private WithdrawalPayPasswordFragment target;

  @UiThread
  public WithdrawalPayPasswordFragment_ViewBinding(WithdrawalPayPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout missing any of these four ids cannot be bound.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvBalancevalue = Utils.findRequiredViewAsType(source, R.id.tv_balancevalue, "field 'tvBalancevalue'", TextView.class);
    target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", PayPsdInputView.class);
    target.tvForgetPwd = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalPayPasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws instead of
    // silently nulling the fields again.
    this.target = null;

    target.titlebar = null;
    target.tvBalancevalue = null;
    target.inputPsd = null;
    target.tvForgetPwd = null;
  }
}
