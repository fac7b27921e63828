/*
 * Mutable province, city and area selection, each level held as an id plus a name. Plain setters
 * change one field at a time, while setCityInfo and setAreaInfo copy a whole level's id and name
 * from another entity in one call.
 */
package com.rennofen.mall.model.coupon;

public class AddressInfoEntity {

    private int areaId;
    private String areaName;
    private int cityId;
    private String cityName;
    private int provinceId;
    private String provinceName;

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Copies areaId and areaName only; a null argument throws NullPointerException, and the city
     * and province fields stay as they were.
     */
    public void setAreaInfo(AddressInfoEntity areaInfo) {
        this.areaId = areaInfo.getAreaId();
        this.areaName = areaInfo.getAreaName();
    }

    /**
     * Copies cityId and cityName only: cityId 3 in the argument replaces the old city, while
     * areaId and areaName stay as they were.
     */
    public void setCityInfo(AddressInfoEntity cityInfo) {
        this.cityId = cityInfo.getCityId();
        this.cityName = cityInfo.getCityName();
    }
}
