/*
 * Assigns the giving dialog's five views to the fragment's fields and clears them on unbind.
 * Unlike the other bindings here, it attaches no click listeners. IntegralGivingFragment.initView
 * sets those itself, so these fields must be bound before initView runs.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class IntegralGivingFragment_ViewBinding implements Unbinder {
  private IntegralGivingFragment target;

  @UiThread
  public IntegralGivingFragment_ViewBinding(IntegralGivingFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_card_num = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tv_card_num'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_integral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'et_integral'", EditText.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralGivingFragment target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_card_num = null;
    target.et_mobile = null;
    target.et_integral = null;
    target.btn_submit = null;
  }
}
