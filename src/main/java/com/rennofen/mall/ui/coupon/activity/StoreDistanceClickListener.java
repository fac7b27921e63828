/*
 * Opens PickupMapActivity for the clicked store, passing the whole store entity in a Bundle under
 * "couponStoreDetail", but only when the entity has coordinates; StoreDetailsActivity.setStoreInfo
 * attaches it to the header's distance row.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.util.ActivityUtils;

//门店位置点击，有经纬度时打开地图
class StoreDistanceClickListener implements View.OnClickListener {
    final StoreDetailsActivity activity;
    final StoreDetailsEntity data;

    StoreDistanceClickListener(StoreDetailsActivity activity, StoreDetailsEntity data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // Both latitude and longitude must be non-zero; if either equals exactly 0, the click does
        // nothing.
        if (data.getLatitude() != 0D && data.getLongitude() != 0D) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("couponStoreDetail", data);
            ActivityUtils.startActivity(bundle, PickupMapActivity.class);
        }
    }
}
