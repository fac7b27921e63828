/*
 * Binds one row of the breakfast store list: logo, name, address, distance, a label shown only in
 * suitable-store mode, and two click targets. Tapping the row selects the store through the
 * presenter's View, and tapping the detail text opens the store detail route. The presenter's
 * isGoToStore field is read directly, so a mode change affects rows bound afterwards.
 */
package com.rennofen.mall.contract.life;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class SelectStoreAdapter extends BaseDelegateAdapter {
    /**
     * A raw list indexed by adapter position. The presenter passes the same list here and as the
     * base data, so positions match.
     */
    final List storeDetailsEntities;
    /**
     * The owning presenter; the item listener reaches the View through it.
     */
    final BreakfastLifeSelectStoreContract.Presenter this$0;

    SelectStoreAdapter(BreakfastLifeSelectStoreContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int viewType, List entities) {
        super(context, layoutHelper, layoutId, data, viewType);
        this.this$0 = presenter;
        this.storeDetailsEntities = entities;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        // The base class binds first, then this method fills the row's views.
        super.onBindViewHolder(baseViewHolder, i);
        StoreDetailsEntity storeDetailsEntity = (StoreDetailsEntity) this.storeDetailsEntities.get(i);
        ImageLoaderUtil.loadRoundedImageWithPlaceholder(storeDetailsEntity.getStoreLogo(), (ImageView) baseViewHolder.getView(R.id.iv_store_logo), 4, R.drawable.default_loading);
        baseViewHolder.setText(R.id.tv_store_name, storeDetailsEntity.getStoreName());
        baseViewHolder.setText(R.id.tv_store_address_details, storeDetailsEntity.getStoreAddressDetails());
        // Distance text is getRangeKm passed through formatTwoDecimalsFloor, followed by "km".
        baseViewHolder.setText(R.id.tv_store_distance, ViewUtils.formatTwoDecimalsFloor(storeDetailsEntity.getRangeKm()) + "km");
        // The tv_goto label follows the entity's isGoTo flag in suitable-store mode and is always
        // hidden in go-to-store mode.
        if (!this.this$0.isGoToStore) {
            baseViewHolder.setVisible(R.id.tv_goto, storeDetailsEntity.isGoTo());
        } else {
            baseViewHolder.setVisible(R.id.tv_goto, false);
        }
        CheckBox checkBox = (CheckBox) baseViewHolder.getView(R.id.cb_sel);
        // New listeners are made on every bind. Each captures this row's entity, and the item
        // listener also captures the row's CheckBox and position.
        baseViewHolder.getItemView().setOnClickListener(new SelectStoreItemClickListener(this, checkBox, storeDetailsEntity, i));
        baseViewHolder.getView(R.id.tv_store_detail).setOnClickListener(new SelectStoreDetailClickListener(this, storeDetailsEntity));
    }
}
