/*
 * Fills MyBalanceModelFragment's six view fields from an inflated layout and clears them again.
 * Each lookup is required and typed, so a missing id or a view of the wrong class throws in the
 * constructor. No listeners are set here: the fragment attaches the time icon's click listener
 * itself in initData.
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

public class MyBalanceModelFragment_ViewBinding implements Unbinder {
  private MyBalanceModelFragment target;

  @UiThread
  public MyBalanceModelFragment_ViewBinding(MyBalanceModelFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
  }

  /**
   * target is read and set to null first, so a second unbind throws before it touches the
   * fragment. Afterwards all six view fields on the fragment are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyBalanceModelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv_select_time = null;
    target.tv_money = null;
    target.tv_income = null;
    target.tv_expenditure = null;
  }
}
