/*
 * Connects an AMGuestTeamModelFragment to its views: the constructor finds the recyclerView and
 * refreshLayout ids in the source view and stores them in the fragment's fields, and unbind clears
 * both fields and the stored target. unbind may run only once; a second call throws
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

public class AMGuestTeamModelFragment_ViewBinding implements Unbinder {
  private AMGuestTeamModelFragment target;

  @UiThread
  public AMGuestTeamModelFragment_ViewBinding(AMGuestTeamModelFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent or its view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMGuestTeamModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
