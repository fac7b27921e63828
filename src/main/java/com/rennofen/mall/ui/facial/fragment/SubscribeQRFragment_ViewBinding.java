/*
 * Binds the QR dialog's image, number text and close icon by id, with close clicks debounced and
 * forwarded to onClick. unbind nulls all three fields and removes the listener, and it throws when
 * the bindings were already cleared.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class SubscribeQRFragment_ViewBinding implements Unbinder {
  private SubscribeQRFragment target;

  private View viewIvClose;

  @UiThread
  public SubscribeQRFragment_ViewBinding(final SubscribeQRFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
    // fails at bind time.
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvSubscribeno = Utils.findRequiredViewAsType(source, R.id.tv_subscribeno, "field 'tvSubscribeno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeQRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvSubscribeno = null;
    target.ivClose = null;

    // Removes the only listener set in the constructor.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
