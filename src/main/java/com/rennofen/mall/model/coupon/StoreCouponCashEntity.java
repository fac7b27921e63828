/*
 * Read-only record of one store in a cash-coupon listing: opening and closing hours and weekdays
 * as strings, a distance in kilometres, an address, logo and name, a list of category names and a
 * waiter count. The class has getters only, so each field keeps its Java default (0, 0.0 or null)
 * unless something fills it by writing fields directly.
 */
package com.rennofen.mall.model.coupon;

import java.util.List;

public class StoreCouponCashEntity {

    private String businessHoursClose;
    private String businessHoursOpen;
    private String businessWeek;
    private double rangeKm;
    private String storeAddressDetails;
    private List<StoreCouponCashEntity.StoreCategoryListBean> storeCategoryList;
    private int storeInfoId;
    private String storeLogo;
    private String storeName;
    private int waiterNum;

    public String getBusinessHoursClose() {
        return businessHoursClose;
    }

    public String getBusinessHoursOpen() {
        return businessHoursOpen;
    }

    public String getBusinessWeek() {
        return businessWeek;
    }

    public double getRangeKm() {
        return rangeKm;
    }

    public String getStoreAddressDetails() {
        return storeAddressDetails;
    }

    public List<StoreCouponCashEntity.StoreCategoryListBean> getStoreCategoryList() {
        return storeCategoryList;
    }

    public int getStoreInfoId() {
        return storeInfoId;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getWaiterNum() {
        return waiterNum;
    }

    /**
     * Separate type from StoreDetailsEntity.StoreCategoryListBean despite the same simple name, so
     * the two are not assignable to each other and imports must pick the right one.
     */
    public static class StoreCategoryListBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
