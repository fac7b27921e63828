/*
 * Connects the history dialog's fields to its inflated layout. The close icon and the list are
 * looked up by id, and clicks on the close icon go through a debouncing listener to onViewClicked.
 * unbind reverses this and can succeed only once.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ReservationHistoryDialogFragment_ViewBinding implements Unbinder {
  private ReservationHistoryDialogFragment target;

  private View viewIvClose;

  @UiThread
  public ReservationHistoryDialogFragment_ViewBinding(
      final ReservationHistoryDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description string names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHistoryDialogFragment target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.recyclerView = null;

    // Removing the listener drops its reference to the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
