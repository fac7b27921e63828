/*
 * Connects ReceiveAMGuestGiftsFragment to its layout through ButterKnife: the constructor fills
 * the four view fields by id and routes clicks on the description row and the receive button to
 * onViewClicked, while unbind undoes both.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ReceiveAMGuestGiftsFragment_ViewBinding implements Unbinder {
  private ReceiveAMGuestGiftsFragment target;

  /**
   * Kept only so unbind can still remove the click listeners after the fragment's fields have been
   * cleared.
   */
  private View receiveDescView;
  private View receiveGiftsView;

  @UiThread
  public ReceiveAMGuestGiftsFragment_ViewBinding(final ReceiveAMGuestGiftsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_receive_desc, "field 'llReceiveDesc' and method 'onViewClicked'");
    target.llReceiveDesc = Utils.castView(view, R.id.ll_receive_desc, "field 'llReceiveDesc'", LinearLayout.class);
    receiveDescView = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that lands in the same
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_receive_gifts, "field 'btnReceiveGifts' and method 'onViewClicked'");
    target.btnReceiveGifts = Utils.castView(view, R.id.btn_receive_gifts, "field 'btnReceiveGifts'", Button.class);
    receiveGiftsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'ivGif'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveAMGuestGiftsFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llReceiveDesc = null;
    target.btnReceiveGifts = null;
    target.tvName = null;
    target.ivGif = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, which they capture
    // as target.
    receiveDescView.setOnClickListener(null);
    receiveDescView = null;
    receiveGiftsView.setOnClickListener(null);
    receiveGiftsView = null;
  }
}
