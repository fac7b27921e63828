/*
 * Same dial behaviour as CallPhoneClickListener, but StoreDetailsActivity.setStoreInfo attaches it
 * to the header's call-phone layout.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.util.ActivityUtils;

//打电话监听
class CallPhoneLayoutClickListener implements View.OnClickListener {
    final StoreDetailsActivity activity;
    final StoreDetailsEntity data;

    CallPhoneLayoutClickListener(StoreDetailsActivity activity, StoreDetailsEntity data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Built from the entity captured at construction, so a later setStoreInfo call must attach
        // a new listener for a new number to be used.
        Uri data = Uri.parse("tel:" + this.data.getStoreTelephone());
        intent.setData(data);
        ActivityUtils.startActivity(intent);
    }
}
