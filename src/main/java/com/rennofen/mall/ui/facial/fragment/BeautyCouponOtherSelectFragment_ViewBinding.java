/*
 * Links the fragment's recyclerView field to the view with id recyclerView inside the given root
 * view, and clears that link on unbind.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BeautyCouponOtherSelectFragment_ViewBinding implements Unbinder {
  private BeautyCouponOtherSelectFragment target;

  @UiThread
  public BeautyCouponOtherSelectFragment_ViewBinding(BeautyCouponOtherSelectFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with that id or if the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCouponOtherSelectFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
