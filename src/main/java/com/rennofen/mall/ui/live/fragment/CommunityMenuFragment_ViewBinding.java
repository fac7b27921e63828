/*
 * Fills and clears the six view fields of CommunityMenuFragment. The constructor finds each view
 * by id in the source view and casts it to the field's type, and unbind nulls all six and can
 * succeed only once. The fields must be set before initView runs, since initView and the click
 * listeners use titlebar, mTabLayout, rl and viewPager.
 */
package com.rennofen.mall.ui.live.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;

public class CommunityMenuFragment_ViewBinding implements Unbinder {
  private CommunityMenuFragment target;

  @UiThread
  public CommunityMenuFragment_ViewBinding(CommunityMenuFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another class; the
    // string names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMenuFragment target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.titlebar = null;
    target.ivIcon = null;
    target.tvSearch = null;
    target.rl = null;
    target.viewPager = null;
  }
}
