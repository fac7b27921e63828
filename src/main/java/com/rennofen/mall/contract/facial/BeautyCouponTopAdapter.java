/*
 * Top section of the coupon page. It binds its single layout and makes the rules image open a
 * browser dialog through TopViewClickListener. It keeps the presenter so that the listener can
 * reach the presenter's FragmentManager at click time.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class BeautyCouponTopAdapter extends BaseDelegateAdapter {

    BeautyCouponTopAdapter(BeautyCouponContract.Presenter presenter, Context context, LayoutHelper adapterHelper, int layoutId, int itemCount, int viewType) {
        super(context, adapterHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
    }

    final BeautyCouponContract.Presenter presenter;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        ImageView couponRules = (ImageView) holder.getView(R.id.iv_coupon_rules);
        // A fresh listener is set on every bind and reads the fragment manager only when clicked,
        // so setFragmentManager may be called after binding.
        couponRules.setOnClickListener(new TopViewClickListener(BeautyCouponTopAdapter.this));

    }

}
