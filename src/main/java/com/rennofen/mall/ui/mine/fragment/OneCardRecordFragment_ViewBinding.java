/*
 * Connects the fragment's six annotated view fields to views found by id in the inflated layout,
 * and clears them again on unbind. The constructor has to run before any of those fields is used,
 * and unbind may run only once, since a second call throws.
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

public class OneCardRecordFragment_ViewBinding implements Unbinder {
  private OneCardRecordFragment target;

  @UiThread
  public OneCardRecordFragment_ViewBinding(OneCardRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // class.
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
    OneCardRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.iv_select_time = null;
    target.tv_money = null;
    target.tv_income = null;
    target.tv_expenditure = null;
  }
}
