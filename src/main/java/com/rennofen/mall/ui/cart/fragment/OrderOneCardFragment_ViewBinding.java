/*
 * Connects OrderOneCardFragment to its inflated layout. The constructor looks up the list and
 * close views by id, assigns them to the fragment's fields and sends close clicks through a
 * debouncing listener to the fragment's onClick. unbind undoes this so the fragment stops holding
 * view references.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class OrderOneCardFragment_ViewBinding implements Unbinder {
  private OrderOneCardFragment target;

  private View viewIvClose;

  @UiThread
  public OrderOneCardFragment_ViewBinding(final OrderOneCardFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A required lookup fails when the id is absent, so the layout must contain iv_close.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // The raw view is kept because unbind must detach its listener after the fragment's field has
    // been nulled.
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
    OrderOneCardFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivClose = null;

    // Removing the listener drops the view's reference back to the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
