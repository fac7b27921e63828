/*
 * Binds the single title row created by FacialCouponContract.Presenter.initCouponTitle, which the
 * presenter leaves out in dialog mode.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class FacialCouponTitleAdapter extends BaseDelegateAdapter {
  final FacialCouponContract.Presenter this$0;

  FacialCouponTitleAdapter(FacialCouponContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
    super(context, layoutHelper, layoutId, count, viewType);
    this$0 = presenter;
}

  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
    super.onBindViewHolder(holder, position);
    // Attaches a new FacialCouponExplainClickListener on every bind, so a tap on the title opens
    // the coupon explanation screen.
    holder.getView(R.id.item).setOnClickListener(new FacialCouponExplainClickListener(this));
  }
}
