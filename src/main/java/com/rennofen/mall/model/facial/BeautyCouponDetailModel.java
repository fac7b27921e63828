/*
 * Detail of one coupon: the coupon itself as a BeautyCouponModel.ContentBean, a store count, and a
 * list of stores with hours, distance, addresses, an image string and a name. Only
 * storeAddressTwoDetails has a setter, so it is the single field a caller can fill or replace
 * after mapping.
 */
package com.rennofen.mall.model.facial;

import java.util.List;

public class BeautyCouponDetailModel {

    /**
     * Reuses the list entry type from BeautyCouponModel, so any change to that class changes this
     * shape too.
     */
    private BeautyCouponModel.ContentBean reservationCoupon;
    /**
     * storeInfoNum is mapped on its own; nothing ties it to the size of storeInfoList, which may
     * differ or be null.
     */
    private int storeInfoNum;
    private List<StoreInfoListBean> storeInfoList;

    public BeautyCouponModel.ContentBean getReservationCoupon() {
        return reservationCoupon;
    }

    public int getStoreInfoNum() {
        return storeInfoNum;
    }

    public List<StoreInfoListBean> getStoreInfoList() {
        return storeInfoList;
    }

    public static class StoreInfoListBean {

        private String businessHours;
        /**
         * distance is a double defaulting to 0.0, so an absent value looks like a distance of
         * zero.
         */
        private double distance;
        private String endHours;
        private int id;
        private String storeAddress;
        private String storeAddressDetails;
        private String storeAddressTwoDetails;
        /**
         * Held as a plain string; nothing here parses its contents.
         */
        private String storeImgJson;
        private String storeName;

        public String getBusinessHours() {
            return businessHours;
        }

        public double getDistance() {
            return distance;
        }

        public String getEndHours() {
            return endHours;
        }

        public int getId() {
            return id;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreAddressDetails() {
            return storeAddressDetails;
        }

        public String getStoreAddressTwoDetails() {
            return storeAddressTwoDetails;
        }

        public void setStoreAddressTwoDetails(String storeAddressTwoDetails) {
            this.storeAddressTwoDetails = storeAddressTwoDetails;
        }

        public String getStoreImgJson() {
            return storeImgJson;
        }

        public String getStoreName() {
            return storeName;
        }
    }
}
