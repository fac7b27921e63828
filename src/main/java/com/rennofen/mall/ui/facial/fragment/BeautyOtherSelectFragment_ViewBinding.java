/*
 * Fills the tab layout and list fields of a BeautyOtherSelectFragment from its inflated layout,
 * and clears them again in unbind.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;

public class BeautyOtherSelectFragment_ViewBinding implements Unbinder {
  private BeautyOtherSelectFragment target;

  @UiThread
  public BeautyOtherSelectFragment_ViewBinding(BeautyOtherSelectFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyOtherSelectFragment target = this.target;
    // Once target is null, a repeat unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
  }
}
