/*
 * Holds one delivery address of a member: the free-text address, the province, city and area as
 * both ids and display strings, the receiver's name and phone, a card number, coordinates and a
 * default flag. The class implements Serializable, so every field type here must stay serializable
 * for an instance to serialize. isDefault is stored as an int and read as a boolean through
 * isDefault(), while selected is a separate boolean that only setSelected changes.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

public class AddressModel implements Serializable {

    private String address;
    private int areaId;
    private String areaInfo;
    private String cardNo;
    private int cityId;
    private String cityStr;
    /**
     * No setter exists for id, latitude or longitude, so code using this class can only read them.
     */
    private int id;
    /**
     * Stored as an int; isDefault() treats exactly 1 as default, so 0, 2 or -1 all read as not
     * default.
     */
    private int isDefault;
    private double latitude;
    private double longitude;
    private String mobPhone;
    private int provinceId;
    private String provinceStr;
    private String streetStr;
    private String types;
    private String userName;
    /**
     * Independent of isDefault: setting one never changes the other, so a selected address need
     * not be the default one.
     */
    private boolean selected;
    private int memberId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityStr() {
        return cityStr;
    }

    public void setCityStr(String cityStr) {
        this.cityStr = cityStr;
    }

    public int getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMobPhone() {
        return mobPhone;
    }

    public void setMobPhone(String mobPhone) {
        this.mobPhone = mobPhone;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceStr() {
        return provinceStr;
    }

    public void setProvinceStr(String provinceStr) {
        this.provinceStr = provinceStr;
    }

    public String getStreetStr() {
        return streetStr;
    }

    public void setStreetStr(String streetStr) {
        this.streetStr = streetStr;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Compares the raw int with 1; for example setIsDefault(1) makes this true and setIsDefault(2)
     * makes it false, while getIsDefault still returns the 2 unchanged.
     */
    public boolean isDefault() {
        return isDefault == 1;
    }
}
