/*
 * Binds the recyclerView and refreshLayout fields of FamilyExpressShareFragment to the views with
 * those ids in the source view, and clears them again in unbind. No click handlers are wired here.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyExpressShareFragment_ViewBinding implements Unbinder {

  private FamilyExpressShareFragment target;

  @UiThread
  public FamilyExpressShareFragment_ViewBinding(FamilyExpressShareFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming its field if the id is absent or the view is of
    // another type.
    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'",
            RecyclerView.class);
    target.refreshLayout = Utils
        .findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
            SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyExpressShareFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
