/*
 * Binds the claim dialog's list to its field and sends clicks on tv_know and the close icon to
 * onClick. Neither clickable view is stored in a field of the fragment, so this class keeps both
 * for unbind to detach. unbind clears recyclerView and throws if called again.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class ReceiveCouponFragment_ViewBinding implements Unbinder {
  private ReceiveCouponFragment target;

  /**
   * The tv_know view and the close view below are kept only so unbind can remove their listeners.
   */
  private View view2131298553;

  private View view2131296919;

  @UiThread
  public ReceiveCouponFragment_ViewBinding(final ReceiveCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The message names only the method, since no fragment field holds this view.
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onClick'");
    view2131298553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Clearing both listeners stops the views from calling into the fragment after unbinding.
    view2131298553.setOnClickListener(null);
    view2131298553 = null;
    view2131296919.setOnClickListener(null);
    view2131296919 = null;
  }
}
