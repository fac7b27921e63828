/*
 * ButterKnife binding for MyCouponCashListActivity. It finds the title bar, the tab strip and the
 * view pager by id and assigns them to the activity, and unbind clears them again.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyCouponCashListActivity_ViewBinding implements Unbinder {
  private MyCouponCashListActivity target;

  @UiThread
  public MyCouponCashListActivity_ViewBinding(MyCouponCashListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponCashListActivity_ViewBinding(MyCouponCashListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponCashListActivity target = this.target;
    // Calling unbind a second time throws, because the target was released by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
