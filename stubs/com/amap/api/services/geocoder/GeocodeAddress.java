/* Stand-in for the Amap search SDK: a place found by a geocode search. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final LatLonPoint latLonPoint;

    GeocodeAddress(String formatAddress, String city, LatLonPoint latLonPoint) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.latLonPoint = latLonPoint;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCity() {
        return city;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
