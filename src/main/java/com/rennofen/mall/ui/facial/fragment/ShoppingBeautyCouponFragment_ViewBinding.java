/*
 * Binds the coupon dialog's list and close icon by id and sends close clicks through a debouncing
 * listener to onViewClicked. unbind clears both fields and detaches the listener, and it throws if
 * called a second time.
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

public class ShoppingBeautyCouponFragment_ViewBinding implements Unbinder {
  private ShoppingBeautyCouponFragment target;

  private View viewIvClose;

  @UiThread
  public ShoppingBeautyCouponFragment_ViewBinding(final ShoppingBeautyCouponFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The close icon is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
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
    ShoppingBeautyCouponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivClose = null;

    // Detaching the listener stops later clicks from reaching a fragment whose views are cleared.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
