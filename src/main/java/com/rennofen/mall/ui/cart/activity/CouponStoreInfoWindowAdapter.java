/*
 * Builds the marker pop-up used when the map shows a store chosen from a coupon store list. Each
 * call refills the activity's shared pop-up view with the store name and its address, and gives
 * the navigate button a listener that leads to the activity's navigateToStore.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.rennofen.mall.R;

class CouponStoreInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Owning activity; it supplies the context, the coupon store detail and the shared pop-up
     * view.
     */
    final PickupMapActivity activity;

    CouponStoreInfoWindowAdapter(PickupMapActivity this$0) {
        this.activity = this$0;
    }

    // 这个方法只有在getInfoWindow(marker)返回null 时才执行
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    //自定义infowindow窗口
    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated only on the first call; later calls reuse it.
        if (activity.infoWindowView == null) {
            activity.infoWindowView = LayoutInflater.from(activity.getContextActivity()).inflate(R.layout.pop_map_storeinfo, null);
        }
        // Makes the pickup row visible. The address label below is the store_addr string followed
        // by address, details and second details, joined with no separator.
        activity.infoWindowView.findViewById(R.id.ll_pick).setVisibility(View.VISIBLE);
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_store)).setText(activity.getResources().getString(R.string.store_addr) + activity.couponStoreDetail.getStoreAddress() + activity.couponStoreDetail.getStoreAddressDetails() + activity.couponStoreDetail.getStoreAddressTwoDetails());
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_storename)).setText(activity.couponStoreDetail.getStoreName());
        TextView tvDis = (TextView) activity.infoWindowView.findViewById(R.id.tv_distance);
        activity.infoWindowView.findViewById(R.id.tv_navigation).setOnClickListener(new CouponStoreNavigateClickListener(this));
        return activity.infoWindowView;
    }
}
