/*
 * Binds the reward list's RecyclerView and SmartRefreshLayout from the inflated view and clears
 * both fields on unbind. Unbind may run only once, since a second call throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRewardNoFragment_ViewBinding implements Unbinder {
  private ActivityRewardNoFragment target;

  @UiThread
  public ActivityRewardNoFragment_ViewBinding(ActivityRewardNoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRewardNoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is nulled before fields are cleared, so a repeated unbind fails at the
    // check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
