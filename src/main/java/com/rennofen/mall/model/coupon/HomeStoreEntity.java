/*
 * Store summary: opening hours and week as text, address, logo, star rating, distance, waiter
 * count, and three nested lists for cash coupons, project tickets and categories. The store id,
 * the name and the three business-hour strings can be set; the rest is read-only.
 */
package com.rennofen.mall.model.coupon;

import java.util.List;

public class HomeStoreEntity {

    /**
     * Open and close hours and the business week are plain strings; no parsing happens here and
     * nothing checks that open comes before close.
     */
    private String businessHoursClose;
    private String businessHoursOpen;
    private String businessWeek;
    /**
     * Each list getter returns the stored list itself, which is null unless it was assigned.
     */
    private List<HomeStoreEntity.CashCouponListBean> cashCouponList;
    private List<HomeStoreEntity.ProjectTicketListBean> projectTicketList;
    /**
     * Distance is a double here, while CouponProjectEntity keeps rangeKm as a String.
     */
    private double rangeKm;
    private float star;
    private String storeAddressDetails;
    private List<HomeStoreEntity.StoreCategoryListBean> storeCategoryList;
    private int storeInfoId;
    private String storeLogo;
    private String storeName;
    private int waiterNum;

    public String getBusinessHoursClose() {
        return businessHoursClose;
    }

    public void setBusinessHoursClose(String businessHoursClose) {
        this.businessHoursClose = businessHoursClose;
    }

    public String getBusinessHoursOpen() {
        return businessHoursOpen;
    }

    public void setBusinessHoursOpen(String businessHoursOpen) {
        this.businessHoursOpen = businessHoursOpen;
    }

    public String getBusinessWeek() {
        return businessWeek;
    }

    public void setBusinessWeek(String businessWeek) {
        this.businessWeek = businessWeek;
    }

    public List<HomeStoreEntity.CashCouponListBean> getCashCouponList() {
        return cashCouponList;
    }

    public List<HomeStoreEntity.ProjectTicketListBean> getProjectTicketList() {
        return projectTicketList;
    }

    public double getRangeKm() {
        return rangeKm;
    }

    public float getStar() {
        return star;
    }

    public String getStoreAddressDetails() {
        return storeAddressDetails;
    }

    public List<HomeStoreEntity.StoreCategoryListBean> getStoreCategoryList() {
        return storeCategoryList;
    }

    public int getStoreInfoId() {
        return storeInfoId;
    }

    public void setStoreInfoId(int storeInfoId) {
        this.storeInfoId = storeInfoId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    /**
     * Cash coupon entry reduced to its name.
     */
    public static class CashCouponListBean {

        private String couponName;

        public String getCouponName() {
            return couponName;
        }
    }

    /**
     * Project ticket entry with just a title and a money amount.
     */
    public static class ProjectTicketListBean {

        private double money;
        private String title;

        public double getMoney() {
            return money;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Category entry with just a name.
     */
    public static class StoreCategoryListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
