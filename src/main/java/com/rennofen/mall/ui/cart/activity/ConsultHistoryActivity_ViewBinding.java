/*
 * Connects ConsultHistoryActivity's titlebar and recyclerView fields to views in its layout, and
 * later clears them. The single-argument constructor searches the window's decor view. Each lookup
 * fails if the id is missing or the view has another type.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ConsultHistoryActivity_ViewBinding implements Unbinder {
  private ConsultHistoryActivity target;

  @UiThread
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultHistoryActivity_ViewBinding(ConsultHistoryActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultHistoryActivity target = this.target;
    // The first unbind nulls target, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
