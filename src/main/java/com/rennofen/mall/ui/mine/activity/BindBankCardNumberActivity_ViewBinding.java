/*
 * Looks up the five views of the card-number screen in a root view and stores them on the
 * activity; unbind nulls them again. No click listeners are attached here because the activity
 * sets its own in initView.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BindBankCardNumberActivity_ViewBinding implements Unbinder {
  private BindBankCardNumberActivity target;

  @UiThread
  public BindBankCardNumberActivity_ViewBinding(BindBankCardNumberActivity target) {
    // The decor view of the activity's window is the lookup root, so this must run after the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardNumberActivity_ViewBinding(BindBankCardNumberActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et_cardNumber = Utils.findRequiredViewAsType(source, R.id.et_cardNumber, "field 'et_cardNumber'", EditText.class);
    target.saveBT = Utils.findRequiredViewAsType(source, R.id.saveBT, "field 'saveBT'", Button.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    target.tv_bankcard_type = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tv_bankcard_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindBankCardNumberActivity target = this.target;
    // Allows exactly one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.et_cardNumber = null;
    target.saveBT = null;
    target.tv_realName = null;
    target.tv_bankcard_type = null;
  }
}
