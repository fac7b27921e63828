/*
 * Connects VideoDetailsDialog's tab layout, close icon and view pager fields to views found in the
 * inflated dialog layout, and clears them again on unbind.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class VideoDetailsDialog_ViewBinding implements Unbinder {
  private VideoDetailsDialog target;

  @UiThread
  public VideoDetailsDialog_ViewBinding(VideoDetailsDialog target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // The view id is viewpager while the field is viewPager; the description string names the
    // field, so a missing view reports which field failed.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsDialog target = this.target;
    // Unbinding a second time throws, because the first call has already dropped the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.iv_close = null;
    target.viewPager = null;
  }
}
