/*
 * Request for a breakfast store search, with paging, breakfast ids, a condition string and a
 * position. It has setters but no getters, so nothing in this class reads its fields back.
 */
package com.rennofen.mall.model.life;

public class BreakfastStoreReq {

    private int breakfastId;
    private int breakfastTypeId;
    private String condition;
    private int page;
    private int pageSize;
    /**
     * Latitude and longitude are strings here, unlike the double coordinates in
     * StoreOfflineListModel, so callers must convert them.
     */
    private String latitude;
    private String longitude;

    public void setBreakfastId(int breakfastId) {
        this.breakfastId = breakfastId;
    }

    public void setBreakfastTypeId(int breakfastTypeId) {
        this.breakfastTypeId = breakfastTypeId;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
