/*
 * Renders each store type name as a chip and attaches a BeautyStoreTypeClickListener for its
 * position. Selection state lives in the StoreOfflineTypeModel entries of val$storeOfflineTypList.
 * The listener flips those entries and calls notifyDataSetChanged, so every rebind restyles the
 * chips from that state.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.StoreOfflineTypeModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class BeautyStoreTypeAdapter extends BaseDelegateAdapter {
    /**
     * The presenter whose mBrandId, mPosition and View the click listener reaches through this
     * field.
     */
    final BeautyContract.Presenter this$0;
    final List val$storeOfflineTypList;

    BeautyStoreTypeAdapter(BeautyContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int viewType, List storeOfflineTypList) {
        super(context, layoutHelper, layoutId, data, viewType);
        this.this$0 = presenter;
        this.val$storeOfflineTypList = storeOfflineTypList;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView tvStoreType = (TextView) holder.getView(R.id.tv_store_type);
        tvStoreType.setText(((StoreOfflineTypeModel) this.val$storeOfflineTypList.get(position)).getTypeName());
        tvStoreType.setOnClickListener(new BeautyStoreTypeClickListener(this, position));
        // A selected chip gets the accent color and checked background and returns early; the rest
        // fall through to the grey unchecked style, so each bind resets a recycled view.
        if (((StoreOfflineTypeModel) this.val$storeOfflineTypList.get(position)).isSelect()) {
            tvStoreType.setTextColor(Color.parseColor("#FC0675"));
            tvStoreType.setBackgroundResource(R.drawable.bg_store_type_check);
            return;
        }
        tvStoreType.setTextColor(Color.parseColor("#333333"));
        tvStoreType.setBackgroundResource(R.drawable.bg_store_type_uncheck);
    }
}
