/*
 * Binds one row per store in the presenter's storeList: logo, name, address and a distance label.
 * It wires the phone area, the address and the whole row to three separate click listeners. Each
 * listener keeps this adapter and the row position, and looks the store up again in storeList when
 * it is clicked.
 */
package com.rennofen.mall.contract.life;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class BreakfastStoreItemAdapter extends BaseDelegateAdapter {

    /**
     * The presenter whose storeList holds the stores; every bind and every click reads it afresh.
     */
    final BreakfastDetailsContract.Presenter presenter;

    BreakfastStoreItemAdapter(BreakfastDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // Rows index storeList content by bind position, so the list must hold at least as many
        // stores as the row count given at construction.
        ImageLoaderUtil.displayImage(this.presenter.storeList.getContent().get(position).getStoreLogo(), (ImageView)holder.getView(R.id.iv_pic), R.mipmap.default_head);
        holder.setText(R.id.tv_store_name, this.presenter.storeList.getContent().get(position).getStoreName());
        holder.setText(R.id.tv_address, this.presenter.storeList.getContent().get(position).getStoreAddressDetails());
        // Distances over 1 km are labelled in km. Anything up to and including 1 km is multiplied
        // by 1000 and labelled in m, so 0.35 becomes 350.0 and exactly 1.0 becomes 1000.0.
        if (this.presenter.storeList.getContent().get(position).getRangeKm() > 1.0D) {
            holder.setText(R.id.tv_distance, ViewUtils.formatTwoDecimalsDown(this.presenter.storeList.getContent().get(position).getRangeKm()) + "km");
        } else {
            holder.setText(R.id.tv_distance, ViewUtils.formatTwoDecimalsDown(this.presenter.storeList.getContent().get(position).getRangeKm() * 1000.0D) + "m");
        }
        // Each bind installs new listeners that capture this position, replacing the ones from the
        // row's earlier use.
        holder.getView(R.id.ll_store_phone).setOnClickListener(new BreakfastStorePhoneClickListener(this, position));
        holder.getView(R.id.tv_address).setOnClickListener(new BreakfastStoreMapClickListener(this, position));
        holder.getItemView().setOnClickListener(new BreakfastStoreItemClickListener(this, position));
    }
}
