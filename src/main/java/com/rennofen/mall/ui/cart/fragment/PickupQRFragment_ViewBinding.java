/*
 * Binds PickupQRFragment's QR image, pickup number text and close button from the inflated view.
 * Close clicks go through a debouncing listener to the fragment's onClick, which dismisses it.
 * unbind nulls the three fields, detaches the listener and throws if called twice.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class PickupQRFragment_ViewBinding implements Unbinder {
  private PickupQRFragment target;

  private View viewIvClose;

  @UiThread
  public PickupQRFragment_ViewBinding(final PickupQRFragment target, View source) {
    this.target = target;

    View view;
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.tvPickupNo = Utils.findRequiredViewAsType(source, R.id.tv_pickup_no, "field 'tvPickupNo'", TextView.class);
    // A required lookup fails if iv_close is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The close view is kept because unbind needs it after the fragment's ivClose field has been
    // nulled.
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
    PickupQRFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrcode = null;
    target.tvPickupNo = null;
    target.ivClose = null;

    // Removing the listener stops a late click from calling onClick on the unbound fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
