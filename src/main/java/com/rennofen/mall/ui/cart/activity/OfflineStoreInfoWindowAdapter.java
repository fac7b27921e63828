/*
 * Builds the marker pop-up for an offline store, the first case initData checks. It fills the
 * activity's shared pop-up view with the store name, its three-part address and its distance, and
 * attaches a listener that routes the navigate tap to navigateToStore.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.rennofen.mall.R;
import com.rennofen.mall.util.ViewUtils;

class OfflineStoreInfoWindowAdapter implements AMap.InfoWindowAdapter {
    final PickupMapActivity activity;

    OfflineStoreInfoWindowAdapter(PickupMapActivity this$0) {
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
        // The shared view is inflated once and reused on later calls.
        if (activity.infoWindowView == null) {
            activity.infoWindowView = LayoutInflater.from(activity.getContextActivity()).inflate(R.layout.pop_map_storeinfo, null);
        }
        // Unlike the other adapters, this one also writes the distance label, formatted by
        // ViewUtils.formatTwoDecimalsDown with km appended.
        activity.infoWindowView.findViewById(R.id.ll_pick).setVisibility(View.VISIBLE);
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_store)).setText(activity.getResources().getString(R.string.store_addr) + activity.store.getStoreAddress() + activity.store.getStoreAddressDetails() + activity.store.getStoreAddressTwoDetails());
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_storename)).setText(activity.store.getStoreName());
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_distance)).setText(ViewUtils.formatTwoDecimalsDown(activity.store.getDistance()) + "km");
        // A fresh listener is set on every call.
        activity.infoWindowView.findViewById(R.id.tv_navigation).setOnClickListener(new OfflineStoreNavigateClickListener(this));
        return activity.infoWindowView;
    }
}
