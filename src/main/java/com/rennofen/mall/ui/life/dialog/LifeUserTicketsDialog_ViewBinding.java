/*
 * Binds LifeUserTicketsDialog's QR image and code text to their views by id, failing if either is
 * missing or of the wrong type. It also wires the close view to onWeightClick through a debouncing
 * listener. unbind clears these references and the listener.
 */
package com.rennofen.mall.ui.life.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class LifeUserTicketsDialog_ViewBinding implements Unbinder {
  private LifeUserTicketsDialog target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View closeView;

  @UiThread
  public LifeUserTicketsDialog_ViewBinding(LifeUserTicketsDialog target, View source) {
    this.target = target;

    View view;
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvQrNumber = Utils.findRequiredViewAsType(source, R.id.tv_qr_number, "field 'tvQrNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onWeightClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeightClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeUserTicketsDialog target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.tvQrNumber = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
