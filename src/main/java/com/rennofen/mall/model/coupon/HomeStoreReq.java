/*
 * Query for a page of stores, filled through setters: paging, location, region, brand, category,
 * service, sorting and a free-text condition.
 */
package com.rennofen.mall.model.coupon;

public class HomeStoreReq {

    /**
     * Both page and pageNo exist with separate setters, and each is 0 until set.
     */
    private int page;
    private int pageNo;
    /**
     * Starts at 10 and has no setter, so it stays 10 for every instance.
     */
    private int pageSize = 10;
    /**
     * Region, brand and category ids are boxed Integer, so an unset filter stays null, while
     * serviceId and sorting are int and start at 0.
     */
    private Integer areaId;
    private Integer brandId;
    private Integer cityId;
    private Integer provinceId;
    private Integer storeCategoryId;
    private String condition;
    private int serviceId;
    private int sorting;
    private String latitude;
    private String longitude;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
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

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public void setStoreCategoryId(Integer storeCategoryId) {
        this.storeCategoryId = storeCategoryId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setSorting(int sorting) {
        this.sorting = sorting;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
