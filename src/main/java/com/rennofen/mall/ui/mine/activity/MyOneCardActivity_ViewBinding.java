/*
 * Fills the view fields of MyOneCardActivity from its layout and clears them again. The
 * constructor looks up each id in a source view and casts the view to the field's type. unbind
 * sets every field and the stored target to null. Code that reads these fields, such as
 * bindCardData, needs the constructor to have run and unbind not to have run.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyOneCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a second call.
   */
  private MyOneCardActivity target;

  @UiThread
  public MyOneCardActivity_ViewBinding(MyOneCardActivity target) {
    // Without an explicit source view, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOneCardActivity_ViewBinding(MyOneCardActivity target, View source) {
    this.target = target;

    // Butterknife's required lookup throws when the id is missing or the view has another type,
    // and puts the quoted field description in the message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
    target.tv_cardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tv_cardName'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.btn_use = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btn_use'", Button.class);
    target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    target.tv_cardDesc = Utils.findRequiredViewAsType(source, R.id.tv_cardDesc, "field 'tv_cardDesc'", TextView.class);
    target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
    target.tv_cardLevel = Utils.findRequiredViewAsType(source, R.id.tv_cardLevel, "field 'tv_cardLevel'", TextView.class);
    target.tv_cardTime = Utils.findRequiredViewAsType(source, R.id.tv_cardTime, "field 'tv_cardTime'", TextView.class);
    target.tv_binding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'tv_binding'", TextView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOneCardActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    // Nulling each field drops the activity's references to its views. Reading them afterwards, as
    // bindCardData does, gives a NullPointerException.
    target.titlebar = null;
    target.ll_card = null;
    target.tv_cardName = null;
    target.tv_discount = null;
    target.tv_balance = null;
    target.btn_use = null;
    target.btn_recharge = null;
    target.tv_cardDesc = null;
    target.tv_cardNo = null;
    target.tv_cardLevel = null;
    target.tv_cardTime = null;
    target.tv_binding = null;
    target.ll_record = null;
  }
}
