/*
 * Fills and clears the two view fields of CommunityLiveFragment. The constructor finds tabLayout
 * and viewPager by id in the source view and casts them, and unbind nulls both and can succeed
 * only once.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class CommunityLiveFragment_ViewBinding implements Unbinder {
  private CommunityLiveFragment target;

  @UiThread
  public CommunityLiveFragment_ViewBinding(CommunityLiveFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has another class; the string names
    // the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityLiveFragment target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
