/*
 * Connects the fragment's six view fields to views in its layout by id, and clears them again on
 * unbind. The constructor needs a view whose layout holds all six ids, and unbind can succeed only
 * once.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyIntegralModelFragment_ViewBinding implements Unbinder {
  private MyIntegralModelFragment target;

  @UiThread
  public MyIntegralModelFragment_ViewBinding(MyIntegralModelFragment target, View source) {
    this.target = target;

    // Each lookup checks both presence and type, and its message names the field, so a missing or
    // mismatched id fails at bind time rather than later as a null or cast error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralModelFragment target = this.target;
    // Because target is nulled before the fields are cleared, a second unbind throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the fragment no longer holds its views.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv_select_time = null;
    target.tv_money = null;
    target.tv_income = null;
    target.tv_expenditure = null;
  }
}
