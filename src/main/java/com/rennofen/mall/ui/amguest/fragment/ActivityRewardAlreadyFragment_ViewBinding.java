/*
 * Binds the reward fragment's tab strip and pager from its inflated view and clears both
 * references on unbind. The constructor must complete before unbind, and unbind may run only once
 * since a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityRewardAlreadyFragment_ViewBinding implements Unbinder {
  private ActivityRewardAlreadyFragment target;

  @UiThread
  public ActivityRewardAlreadyFragment_ViewBinding(ActivityRewardAlreadyFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type, so a layout change shows
    // up at bind time.
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRewardAlreadyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutTop = null;
    target.vp = null;
  }
}
