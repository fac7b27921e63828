/*
 * Butter Knife binding for the fragment's six view fields. The constructor looks up each id in the
 * given root view and casts it to the field's type, and unbind sets every field back to null.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.CountDownView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeckillGoodsFragment_ViewBinding implements Unbinder {
  private SeckillGoodsFragment target;

  @UiThread
  public SeckillGoodsFragment_ViewBinding(SeckillGoodsFragment target, View source) {
    this.target = target;

    target.mRcvGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRcvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mLlUnStart = Utils.findRequiredViewAsType(source, R.id.ll_unstart, "field 'mLlUnStart'", LinearLayout.class);
    target.mLlStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'mLlStart'", LinearLayout.class);
    target.mCountDownStart = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDownStart'", CountDownView.class);
    target.mCountDownEnd = Utils.findRequiredViewAsType(source, R.id.count_down_end, "field 'mCountDownEnd'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillGoodsFragment target = this.target;
    // A second unbind throws, so it must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later call hits the check above.
    this.target = null;

    target.mRcvGoods = null;
    target.refreshLayout = null;
    target.mLlUnStart = null;
    target.mLlStart = null;
    target.mCountDownStart = null;
    target.mCountDownEnd = null;
  }
}
