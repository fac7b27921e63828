/*
 * Fills EStoreIncomeActivity's six view fields from its layout and nulls them again in unbind; it
 * sets no click listeners, so it keeps no view references of its own.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public class EStoreIncomeActivity_ViewBinding implements Unbinder {
  private EStoreIncomeActivity target;

  @UiThread
  public EStoreIncomeActivity_ViewBinding(EStoreIncomeActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EStoreIncomeActivity_ViewBinding(EStoreIncomeActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type;
    // fields later in the order then stay unset.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.tvTotalBalance = Utils.findRequiredViewAsType(source, R.id.tv_total_balance, "field 'tvTotalBalance'", TextView.class);
    target.tvYearBalance = Utils.findRequiredViewAsType(source, R.id.tv_year_balance, "field 'tvYearBalance'", TextView.class);
    target.tvShopBalance = Utils.findRequiredViewAsType(source, R.id.tv_shop_balance, "field 'tvShopBalance'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EStoreIncomeActivity target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field in the same order the constructor set them.
    target.titlebar = null;
    target.tvTotalBalance = null;
    target.tvYearBalance = null;
    target.tvShopBalance = null;
    target.tabLayout = null;
    target.vp = null;
  }
}
