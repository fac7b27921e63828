/*
 * Connects GrowgrassFragment's mTabLayout and mViewPager to the views with the tabLayout and
 * viewPager ids in the source view; Utils.findRequiredViewAsType throws if a view is absent or has
 * the wrong type.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MySlidingTabLayout;

public class GrowgrassFragment_ViewBinding implements Unbinder {
  private GrowgrassFragment target;

  @UiThread
  public GrowgrassFragment_ViewBinding(GrowgrassFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FollowViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowgrassFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes a second unbind hit the IllegalStateException above instead
    // of touching the fragment again.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
