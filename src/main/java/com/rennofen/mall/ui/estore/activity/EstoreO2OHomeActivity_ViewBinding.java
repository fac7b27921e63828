/*
 * Connects the activity's three @BindView fields (titlebar, tabs, viewpager) to views found by id
 * under a root view, and clears them on unbind. Each lookup is required, so a layout missing one
 * of those ids fails at binding time rather than later.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class EstoreO2OHomeActivity_ViewBinding implements Unbinder {
  private EstoreO2OHomeActivity target;

  @UiThread
  public EstoreO2OHomeActivity_ViewBinding(EstoreO2OHomeActivity target) {
    // Uses the window's decor view as root, so the ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstoreO2OHomeActivity_ViewBinding(EstoreO2OHomeActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EstoreO2OHomeActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
