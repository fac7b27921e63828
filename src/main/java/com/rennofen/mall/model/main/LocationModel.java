package com.rennofen.mall.model.main;

/**
 * Mutable location record with country, province, city and district strings plus latitude and
 * longitude doubles, each with its own getter and setter.
 */
public class LocationModel {

    private String city;
    private String country;
    private String district;
    /**
     * The coordinates are primitives, so an unset value reads as 0.0, not null, and cannot be told
     * apart from a real zero.
     */
    private double latitude;
    private double longitude;
    private String province;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
