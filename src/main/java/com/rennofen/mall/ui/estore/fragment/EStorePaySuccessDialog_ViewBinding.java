/*
 * Binds the pay-success dialog's five view fields and connects the begin image, the close image
 * and the coupon row to onWidgtClick through debouncing listeners. The three clickable views are
 * also kept here, so unbind can remove their listeners after clearing the fields. The coupon row
 * has no field in the dialog and is reached only through its stored view. unbind works once; a
 * second call throws.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class EStorePaySuccessDialog_ViewBinding implements Unbinder {
  private EStorePaySuccessDialog target;

  private View viewIvBegin;

  private View viewIvClose;

  private View viewLlCoupon;

  @UiThread
  public EStorePaySuccessDialog_ViewBinding(final EStorePaySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.ivOpenBg = Utils.findRequiredViewAsType(source, R.id.iv_open_bg, "field 'ivOpenBg'", ImageView.class);
    // A view that is both a field and a click target is looked up once, then type-checked by
    // castView, so a view at iv_begin that is not an ImageView fails here before any listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.iv_begin, "field 'ivBegin' and method 'onWidgtClick'");
    target.ivBegin = Utils.castView(view, R.id.iv_begin, "field 'ivBegin'", ImageView.class);
    viewIvBegin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    // The coupon row is only checked to exist; any View type is accepted, since it is used only as
    // a click target.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onWidgtClick'");
    viewLlCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EStorePaySuccessDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenBg = null;
    target.ivBegin = null;
    target.tvValue = null;
    target.rl = null;
    target.ivClose = null;

    // Removing the listeners drops the views' references to the dialog, which each anonymous
    // listener holds through the final target parameter.
    viewIvBegin.setOnClickListener(null);
    viewIvBegin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlCoupon.setOnClickListener(null);
    viewLlCoupon = null;
  }
}
