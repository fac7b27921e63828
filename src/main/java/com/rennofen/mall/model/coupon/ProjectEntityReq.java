/*
 * Query for a page of projects, filled through setters: paging, region, brand, sorting, a
 * free-text condition, and location as text.
 */
package com.rennofen.mall.model.coupon;

public class ProjectEntityReq {

    /**
     * Region ids are boxed, so an unset level stays null; only these, page, pageSize and sorting
     * have getters.
     */
    private Integer areaId;
    private Integer cityId;
    private int page;
    /**
     * Has no default, so it is 0 until setPageSize is called, whereas HomeStoreReq starts its
     * pageSize at 10.
     */
    private int pageSize;
    private Integer provinceId;
    /**
     * sorting is a boxed Integer here and stays null until set, whereas HomeStoreReq uses an int
     * that starts at 0.
     */
    private Integer sorting;
    private Integer brandId;
    private String condition;
    private String latitude;
    private String longitude;
    private int pageNo;

    public Integer getAreaId() {
        return areaId;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public Integer getCityId() {
        return cityId;
    }

    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Integer provinceId) {
        this.provinceId = provinceId;
    }

    public Integer getSorting() {
        return sorting;
    }

    public void setSorting(Integer sorting) {
        this.sorting = sorting;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
