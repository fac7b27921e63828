/*
 * Connects CouponLocationSelectFragment to its layout: the constructor finds the tab layout and
 * the list by id and stores them in the fragment's fields, and unbind clears them.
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

public class CouponLocationSelectFragment_ViewBinding implements Unbinder {
  private CouponLocationSelectFragment target;

  @UiThread
  public CouponLocationSelectFragment_ViewBinding(CouponLocationSelectFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponLocationSelectFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
  }
}
