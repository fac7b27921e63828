/*
 * Connects the four view fields of `SeckillActivity` to views looked up by id in a given root,
 * which by default is the window's decor view. `findRequiredViewAsType` raises an error naming the
 * field if an id is missing or has the wrong type. `unbind` nulls the fields again, and it may run
 * only once per binding.
 */
package com.rennofen.mall.ui.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class SeckillActivity_ViewBinding implements Unbinder {
  private SeckillActivity activity;

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SeckillActivity_ViewBinding(SeckillActivity activity, View source) {
    this.activity = activity;

    activity.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", MyCommonTitleBar.class);
    activity.mLlSeckillHead = Utils.findRequiredViewAsType(source, R.id.ll_seckill_head, "field 'mLlSeckillHead'", LinearLayout.class);
    activity.mTabTime = Utils.findRequiredViewAsType(source, R.id.tab_seckill_day, "field 'mTabTime'", TabLayout.class);
    activity.mVpSeckill = Utils.findRequiredViewAsType(source, R.id.vp_seckill, "field 'mVpSeckill'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillActivity activity = this.activity;
    // A second unbind is rejected with an error instead of silently doing nothing.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.mTitleBar = null;
    activity.mLlSeckillHead = null;
    // Once this field is null, the activity's delayed tab selection finds it null and skips its
    // work.
    activity.mTabTime = null;
    activity.mVpSeckill = null;
  }
}
