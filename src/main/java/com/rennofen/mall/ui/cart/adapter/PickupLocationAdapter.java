/*
 * Lists offline pickup stores as single-choice rows and tracks which row the user has picked. The
 * one checkedPosition field is shared by every row. The checkbox listener and the row click
 * listener both set it and then rebind the whole list, so the old check clears and the new one
 * appears. Tapping a row's distance opens PickupMapActivity for that store instead.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class PickupLocationAdapter extends BaseAdapter<StoreOfflineListModel.ContentBean> {

    /**
     * This is the index of the picked row, read by callers through getCheckedPosition. It starts
     * at -1 so that no row index matches it before a pick is made.
     */
    int checkedPosition = -1;

    public PickupLocationAdapter(List<StoreOfflineListModel.ContentBean> datas) {
        super(datas);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    protected void convert(BaseHolder holder, StoreOfflineListModel.ContentBean data) {
        bindStoreItem(holder, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_pickuplocation;
    }

    protected void bindStoreItem(BaseHolder holder, final StoreOfflineListModel.ContentBean data) {
        CheckBox cbChild = (CheckBox) holder.getView(R.id.cb_child);
        TextView tvDistance = (TextView) holder.getView(R.id.tv_distance);
        TextView tvLocation = (TextView) holder.getView(R.id.tv_location);
        // The row's position is captured once at bind time. The checkbox listener and the
        // checked-state comparison below both rely on this copy.
        final int adapterPosition = holder.getAdapterPosition();
        holder.setText(R.id.tv_name, data.getStoreName());
        tvDistance.setText(ViewUtils.formatDistance(data.getDistance()) + "km");
        // The address label and the three address parts are joined with no separator between them.
        tvLocation.setText(tvLocation.getResources().getString(R.string.store_addr) + data.getStoreAddress() + data.getStoreAddressDetails() + data.getStoreAddressTwoDetails());
        // Opening and closing hours are joined with "-" and passed as the single argument of
        // coupon_time.
        holder.setText(R.id.tv_store_time, holder.getItemView().getResources().getString(R.string.coupon_time, data.getBusinessHours() + "-" + data.getEndHours()));
        holder.setText(R.id.tv_store_phone, holder.getItemView().getResources().getString(R.string.coupon_order_phone, data.getStoreTelephone()));
        cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = adapterPosition;
                // Rebinding every row reruns the setChecked line below, which unchecks the
                // previously picked row.
                notifyDataSetChanged();
            }
        });
        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {

            @Override
            public void onViewClick(View v, int position) {
                // This click path uses the position that the holder's callback passes in, not the
                // captured adapterPosition.
                checkedPosition = position;
                notifyDataSetChanged();
            }
        });
        // The check state comes only from checkedPosition and is set on every bind. A recycled row
        // therefore never keeps a stale check.
        cbChild.setChecked(checkedPosition == adapterPosition);
        tvDistance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The store is put in the Bundle under the key "store" for PickupMapActivity to
                // read.
                bundle.putSerializable("store", data);
                ActivityUtils.startActivity(bundle, PickupMapActivity.class);
            }
        });
    }

}
