/*
 * Looks up the title bar, tab layout and pager of an EStoreOrderListActivity in a view tree and
 * stores them in the activity's fields; unbind nulls those fields again and refuses a second call.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class EStoreOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  private EStoreOrderListActivity target;

  @UiThread
  public EStoreOrderListActivity_ViewBinding(EStoreOrderListActivity target) {
    // Searches from the window's decor view, so the content view must be set first, or each
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreOrderListActivity_ViewBinding(EStoreOrderListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
