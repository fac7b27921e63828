/* Stand-in for the Amap geocode service: there is no map database here. A name looked up answers one
   address made of the query (city and name) at the place set for this run (see AMapLocationClient); with
   no place set, nothing is found. The answer comes on the main thread. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        final List<GeocodeAddress> addresses = new ArrayList<GeocodeAddress>();
        AMapLocation place = AMapLocationClient.currentLocation(false);
        if (place.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            String city = query.getCity() != null ? query.getCity() : "";
            addresses.add(new GeocodeAddress(city + query.getLocationName(), query.getCity(),
                    new LatLonPoint(place.getLatitude(), place.getLongitude())));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(query, addresses), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
