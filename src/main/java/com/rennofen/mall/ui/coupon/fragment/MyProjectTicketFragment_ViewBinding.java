/*
 * Fills MyProjectTicketFragment's tabLayout and viewPager from the views under source with ids
 * tabLayout_top and vp, and unbind sets both to null. The constructor throws if either id is
 * absent. After the first unbind the target reference is gone, so a second call throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.rennofen.mall.R;

/**
 * Binds the views of MyProjectTicketFragment;
 * unbind clears them again and may run only once.
 */
public class MyProjectTicketFragment_ViewBinding implements Unbinder {
  private MyProjectTicketFragment target;

  @UiThread
  public MyProjectTicketFragment_ViewBinding(MyProjectTicketFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call is caught by the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
