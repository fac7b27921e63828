/*
 * Wires the shopping popup's views. It finds the button, the close icon and the value text in the
 * root view, assigns them to the fragment's fields, and routes clicks on the first two to the
 * fragment's onClick. It keeps its own references to the two clickable views so that unbind can
 * remove their listeners after the fragment's fields are nulled.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BeautyCouponShoppingFragment_ViewBinding implements Unbinder {
  private BeautyCouponShoppingFragment target;

  private View btReceiveView;
  private View ivCloseView;

  @UiThread
  public BeautyCouponShoppingFragment_ViewBinding(final BeautyCouponShoppingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // Button. The description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.bt_receive, "field 'btReceive' and method 'onClick'");
    target.btReceive = Utils.castView(view, R.id.bt_receive, "field 'btReceive'", Button.class);
    btReceiveView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap on claim does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the text view is missing or is not a TextView.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCouponShoppingFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btReceive = null;
    target.ivClose = null;
    target.tvValue = null;

    // Removing the listeners drops their hold on the fragment, which the anonymous listeners
    // capture through the final target parameter.
    btReceiveView.setOnClickListener(null);
    btReceiveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
