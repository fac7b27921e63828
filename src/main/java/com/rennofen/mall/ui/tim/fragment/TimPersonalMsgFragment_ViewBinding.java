/*
 * Finds recyclerView and refreshLayout in the fragment's view, assigns them to
 * TimPersonalMsgFragment, and clears them again in unbind.
 */
package com.rennofen.mall.ui.tim.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimPersonalMsgFragment_ViewBinding implements Unbinder {
  private TimPersonalMsgFragment fragment;

  @UiThread
  public TimPersonalMsgFragment_ViewBinding(TimPersonalMsgFragment target, View source) {
    this.fragment = target;

    // A missing id or a view of the wrong type fails here with an error naming the quoted field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimPersonalMsgFragment target = this.fragment;
    // The fragment reference is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
