/*
 * Binds the success dialog's message text and its two click targets by id. The close icon and the
 * success panel each get a debouncing listener that forwards to the same onViewClicked, which
 * tells them apart by view id. Each clickable view is kept so that unbind can remove its listener.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ReservationSuccessDialogFragment_ViewBinding implements Unbinder {
  private ReservationSuccessDialogFragment target;

  private View viewIvClose;

  private View viewLlReservationSuccess;

  @UiThread
  public ReservationSuccessDialogFragment_ViewBinding(final ReservationSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no such id or the view is not a TextView.
    target.tvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'tvInformation'", TextView.class);
    // Only the click listener is needed for this view, so it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_success, "method 'onViewClicked'");
    viewLlReservationSuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationSuccessDialogFragment target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInformation = null;

    // Both listeners are removed, so neither view calls into the fragment after unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlReservationSuccess.setOnClickListener(null);
    viewLlReservationSuccess = null;
  }
}
