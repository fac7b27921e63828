/*
 * Binds OrderConfirmBjFragment's close icon, its three amount text views and its confirm button
 * from the dialog's layout, and releases them all on unbind.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class OrderConfirmBjFragment_ViewBinding implements Unbinder {
  private OrderConfirmBjFragment target;

  @UiThread
  public OrderConfirmBjFragment_ViewBinding(OrderConfirmBjFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has the id or the view is not of the given class;
    // the quoted field name appears in that error.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvPayReal = Utils.findRequiredViewAsType(source, R.id.tv_pay_real, "field 'tvPayReal'", TextView.class);
    target.tvPayBj = Utils.findRequiredViewAsType(source, R.id.tv_pay_bj, "field 'tvPayBj'", TextView.class);
    target.tvPayBalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance, "field 'tvPayBalance'", TextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmBjFragment target = this.target;
    // unbind clears target first, so a repeated call throws here rather than nulling views on a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPayReal = null;
    target.tvPayBj = null;
    target.tvPayBalance = null;
    target.btSure = null;
  }
}
