/*
 * Assigns a PlayerOpusFragment's recyclerView and refreshLayout fields from required views under
 * the given root, and nulls them in unbind. The constructor throws if either id is missing or the
 * view is of another type. unbind may run once only, because it clears its target and throws when
 * that target is already null.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayerOpusFragment_ViewBinding implements Unbinder {
  private PlayerOpusFragment target;

  @UiThread
  public PlayerOpusFragment_ViewBinding(PlayerOpusFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerOpusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
