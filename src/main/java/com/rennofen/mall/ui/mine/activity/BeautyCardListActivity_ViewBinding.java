/*
 * Binds the title bar, tab layout and view pager of BeautyCardListActivity to its fields and nulls
 * them on unbind. Lookups use the window's decor view unless a source view is passed. unbind may
 * run only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BeautyCardListActivity_ViewBinding implements Unbinder {
  private BeautyCardListActivity target;

  @UiThread
  public BeautyCardListActivity_ViewBinding(BeautyCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyCardListActivity_ViewBinding(BeautyCardListActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyCardListActivity target = this.target;
    // Guards against a second unbind; the stored target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
