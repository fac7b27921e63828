/*
 * Opens the phone dialer with the store's telephone number when clicked, using the
 * StoreDetailsEntity captured when StoreDetailsActivity.setStoreInfo attaches it to the header's
 * call text.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.util.ActivityUtils;

//打电话监听
class CallPhoneClickListener implements View.OnClickListener {
    final StoreDetailsActivity activity;
    final StoreDetailsEntity data;

    CallPhoneClickListener(StoreDetailsActivity activity, StoreDetailsEntity data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is read at click time, so it reflects whatever the captured entity holds
        // then; a null number would be concatenated as the text "null".
        Uri data = Uri.parse("tel:" + this.data.getStoreTelephone());
        intent.setData(data);
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        ActivityUtils.startActivity(intent);
    }
}
