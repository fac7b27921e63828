/*
 * Query holder for a store listing: paging, province, city and area ids, brand, category, type,
 * sort order, a condition string, a store code and coordinates. Only page and pageSize have
 * getters, so they are the values a caller can read back after setting them.
 */
package com.rennofen.mall.model.estore;

public class EStoreOfflineStoreReq {

    private int page;
    /**
     * Boxed Integer filters start as null, so each can be left unset. page and pageSize are
     * primitive int and default to 0 instead.
     */
    private Integer areaId;
    private Integer brandId;
    private Integer cityId;
    private String condition;
    private int pageSize;
    private Integer provinceId;
    private Integer sorting;
    private Integer storeCategoryId;
    private String storeCode;
    private Integer storeType;
    /**
     * Coordinates are held as strings, so no numeric range or format is checked here.
     */
    private String latitude;
    private String longitude;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setSorting(Integer sorting) {
        this.sorting = sorting;
    }

    public void setStoreCategoryId(Integer storeCategoryId) {
        this.storeCategoryId = storeCategoryId;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setStoreType(Integer storeType) {
        this.storeType = storeType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
