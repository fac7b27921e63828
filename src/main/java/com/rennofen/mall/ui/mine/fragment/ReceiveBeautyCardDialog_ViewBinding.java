/*
 * Fills the dialog's six bound fields from views found by id in its layout, and unbind sets them
 * back to null. Unbind throws if the bindings were already cleared, so it may run only once per
 * binding.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.PileAvertView;

public class ReceiveBeautyCardDialog_ViewBinding implements Unbinder {
  private ReceiveBeautyCardDialog target;

  @UiThread
  public ReceiveBeautyCardDialog_ViewBinding(ReceiveBeautyCardDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time, with the field named in the
    // message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", PileAvertView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tips_money = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tv_tips_money'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_blessing = Utils.findRequiredViewAsType(source, R.id.tv_blessing, "field 'tv_blessing'", TextView.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveBeautyCardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind fails at the check rather than
    // running again.
    this.target = null;

    target.iv_head = null;
    target.tv_name = null;
    target.tv_tips_money = null;
    target.tv_total_money = null;
    target.tv_blessing = null;
    target.bt_submit = null;
  }
}
