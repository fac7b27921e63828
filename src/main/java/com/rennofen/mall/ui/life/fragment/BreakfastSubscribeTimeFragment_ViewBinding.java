/*
 * Butter Knife binding for the base time dialog. The constructor looks up the title bar and the
 * day and hour lists in the given root view and stores them in the fragment's fields.
 */
package com.rennofen.mall.ui.life.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the views of BreakfastSubscribeTimeFragment;
 * unbind clears them again and may run only once.
 */
public class BreakfastSubscribeTimeFragment_ViewBinding implements Unbinder {
  private BreakfastSubscribeTimeFragment target;

  @UiThread
  public BreakfastSubscribeTimeFragment_ViewBinding(BreakfastSubscribeTimeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the quoted field when the id is missing or the
    // view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rv_hour, "field 'rvHour'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BreakfastSubscribeTimeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are being torn down.
    target.titlebar = null;
    target.rvDay = null;
    target.rvHour = null;
  }
}
