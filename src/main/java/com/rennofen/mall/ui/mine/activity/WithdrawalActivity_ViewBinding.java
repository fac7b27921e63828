/*
 * Butter Knife binding for WithdrawalActivity. The constructor copies ten required views from the
 * source view into the activity's fields, and unbind nulls them again. No click handlers are bound
 * here, so no extra view references are kept. The target field marks whether the binding is still
 * live.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views of WithdrawalActivity;
 * unbind clears them again and may run only once.
 */
public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and any later unbind sees that and throws.
   */
  private WithdrawalActivity target;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tv_cardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tv_cardName'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_mymoney = Utils.findRequiredViewAsType(source, R.id.tv_mymoney, "field 'tv_mymoney'", TextView.class);
    target.et_cardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'et_cardNumber'", EditText.class);
    target.saveBT = Utils.findRequiredViewAsType(source, R.id.saveBT, "field 'saveBT'", Button.class);
    target.tv_withdrawal_all = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_all, "field 'tv_withdrawal_all'", TextView.class);
    // The field name and the view id differ here. The lookup uses the id, and the error text uses
    // the field name.
    target.input_withdrawal_error = Utils.findRequiredViewAsType(source, R.id.tv_input_withdrawal_error, "field 'input_withdrawal_error'", TextView.class);
    target.ll_WithdrawalsNotice = Utils.findRequiredViewAsType(source, R.id.ll_WithdrawalsNotice, "field 'll_WithdrawalsNotice'", LinearLayout.class);
    target.tv_WithdrawalsNotice = Utils.findRequiredViewAsType(source, R.id.tv_WithdrawalsNotice, "field 'tv_WithdrawalsNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_cardName = null;
    target.tv_discount = null;
    target.tv_mymoney = null;
    target.et_cardNumber = null;
    target.saveBT = null;
    target.tv_withdrawal_all = null;
    target.input_withdrawal_error = null;
    target.ll_WithdrawalsNotice = null;
    target.tv_WithdrawalsNotice = null;
  }
}
