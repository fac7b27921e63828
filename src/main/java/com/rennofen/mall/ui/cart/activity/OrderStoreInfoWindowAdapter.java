/*
 * Builds the marker pop-up for the pickup store of a goods order. Each call reuses the activity's
 * single pop-up view, writing the store_addr label plus the order store's address and its name. It
 * attaches a listener whose tap ends in navigateToStore.
 */
package com.rennofen.mall.ui.cart.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.rennofen.mall.R;

class OrderStoreInfoWindowAdapter implements AMap.InfoWindowAdapter {
    /**
     * Owning activity; its orderStore field must be set, as showPickupOrderMarker does before
     * installing this adapter.
     */
    final PickupMapActivity activity;

    OrderStoreInfoWindowAdapter(PickupMapActivity this$0) {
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
        // Inflated on first use only.
        if (activity.infoWindowView == null) {
            activity.infoWindowView = LayoutInflater.from(activity.getContextActivity()).inflate(R.layout.pop_map_storeinfo, null);
        }
        activity.infoWindowView.findViewById(R.id.ll_pick).setVisibility(View.VISIBLE);
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_store)).setText(activity.getResources().getString(R.string.store_addr) + activity.orderStore.getStoreAddress());
        ((TextView) activity.infoWindowView.findViewById(R.id.tv_storename)).setText(activity.orderStore.getStoreName());
        TextView tvDis = (TextView) activity.infoWindowView.findViewById(R.id.tv_distance);
        // Replaces any earlier listener.
        activity.infoWindowView.findViewById(R.id.tv_navigation).setOnClickListener(new OrderStoreNavigateClickListener(this));
        return activity.infoWindowView;
    }
}
