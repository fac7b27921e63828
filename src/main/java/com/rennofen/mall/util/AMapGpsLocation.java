/*
 * Gets the device position once through the Amap location client, or the coordinates of a place
 * name through Amap geocoding, and keeps the last good result in one shared LocationModel. Both
 * paths end in onLocationChanged: a successful fix or lookup updates the model's fields, then
 * every registered listener receives the AMapLocation, whether it succeeded or not. Callers
 * register a listener, call startLocation or geocoderSearch, and read getLocationInfo after a
 * success.
 */
package com.rennofen.mall.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.Utils;
import com.rennofen.mall.model.main.LocationModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one location source: a single fix from Amap (with address), or a place looked up by
 * name. The last place found is kept in getLocationInfo; every registered listener is told when a
 * fix or lookup ends, whether it succeeded or not.
 */
public class AMapGpsLocation implements AMapLocationListener {

    /**
     * Built on the first getInstance call and kept from then on.
     */
    private static AMapGpsLocation instance;

    /**
     * Holds each listener once; addLocationListener ignores null and repeat additions.
     */
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    /**
     * One object for the life of the instance; callers of getLocationInfo or getLocation hold this
     * same reference and see later updates in place.
     */
    private final LocationModel locationInfo = new LocationModel();
    private AMapLocationClient client;

    private AMapGpsLocation() {
    }

    public static AMapGpsLocation getInstance() {
        if (instance == null) {
            instance = new AMapGpsLocation();
        }
        return instance;
    }

    public void addLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * The last place found; empty fields until the first success.
     */
    public LocationModel getLocationInfo() {
        return locationInfo;
    }

    /**
     * Returns the same object as getLocationInfo.
     */
    public LocationModel getLocation() {
        return locationInfo;
    }

    public void startLocation() {
        // The client is made and given this listener only once; later calls reuse it.
        if (client == null) {
            client = new AMapLocationClient(Utils.getApp());
            client.setLocationListener(this);
        }
        // Options are reapplied on each start: high accuracy, a single fix, and address fields
        // filled so province and city can be copied.
        client.setLocationOption(new AMapLocationClientOption()
                .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true)
                .setNeedAddress(true));
        client.startLocation();
    }

    public void stopLocation() {
        // Before any startLocation there is no client, and this does nothing.
        if (client != null) {
            client.stopLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // On failure the model keeps its previous values, but listeners are still called so they
        // can read the error code.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            locationInfo.setCountry(location.getCountry());
            locationInfo.setProvince(location.getProvince());
            locationInfo.setCity(location.getCity());
            locationInfo.setDistrict(location.getDistrict());
            locationInfo.setLatitude(location.getLatitude());
            locationInfo.setLongitude(location.getLongitude());
        }
        // Iterates over a copy, so a listener can remove itself inside its callback without
        // breaking the loop.
        for (AMapLocationListener listener : new ArrayList<>(listeners)) {
            listener.onLocationChanged(location);
        }
    }

    /**
     * Looks the place up by name within the city; the first address found becomes the current
     * place, with the given province and city.
     */
    public void geocoderSearch(String keyWord, final String province, final String cityName) {
        // A new search object per call; each answer arrives asynchronously through its own
        // listener.
        GeocodeSearch search = new GeocodeSearch(Utils.getApp());
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // The geocode answer is wrapped in an AMapLocation so it reaches listeners by the
                // same path as a device fix.
                AMapLocation location = new AMapLocation("geocode");
                List<GeocodeAddress> addresses = result == null ? null : result.getGeocodeAddressList();
                // A null result, a code other than success, or an empty address list all become a
                // failure location.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && addresses != null && !addresses.isEmpty()) {
                    GeocodeAddress address = addresses.get(0);
                    location.setLatitude(address.getLatLonPoint().getLatitude());
                    location.setLongitude(address.getLatLonPoint().getLongitude());
                    // Country comes from the current model, since only the coordinates are taken
                    // from the address; province and city are the caller's values.
                    location.setCountry(locationInfo.getCountry());
                    location.setProvince(province);
                    location.setCity(cityName);
                    location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
                } else {
                    location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
                }
                onLocationChanged(location);
            }
        });
        // The query is limited to cityName as its city.
        search.getFromLocationNameAsyn(new GeocodeQuery(keyWord, cityName));
    }
}
